/*
 * Dagger member injector for UpdateProfileFragment. It holds one Provider per @Inject field of the
 * fragment. injectMembers takes a value from each provider and writes it into the matching public
 * field, the presenter first and then the analytics service. The static inject methods set a
 * single field on a given instance.
 */
package com.solteren.workplace.ui.profile.update;

import com.solteren.workplace.service.AnalyticsService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdateProfileFragment_MembersInjector implements MembersInjector<UpdateProfileFragment> {
  public final Provider<UpdateProfileMvpPresenter<UpdateProfileMvpView>> mPresenterProvider;

  public final Provider<AnalyticsService> analyticsServiceProvider;

  public UpdateProfileFragment_MembersInjector(
      Provider<UpdateProfileMvpPresenter<UpdateProfileMvpView>> mPresenterProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  public static MembersInjector<UpdateProfileFragment> create(
      Provider<UpdateProfileMvpPresenter<UpdateProfileMvpView>> mPresenterProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new UpdateProfileFragment_MembersInjector(mPresenterProvider, analyticsServiceProvider);
  }

  @Override
  public void injectMembers(UpdateProfileFragment instance) {
    // Each get() returns whatever the provider's binding yields: a shared instance when scoped, a
    // new one otherwise.
    injectMPresenter(instance, mPresenterProvider.get());
    injectAnalyticsService(instance, analyticsServiceProvider.get());
  }

  public static void injectMPresenter(UpdateProfileFragment instance,
      UpdateProfileMvpPresenter<UpdateProfileMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectAnalyticsService(UpdateProfileFragment instance,
      AnalyticsService analyticsService) {
    instance.analyticsService = analyticsService;
  }
}
