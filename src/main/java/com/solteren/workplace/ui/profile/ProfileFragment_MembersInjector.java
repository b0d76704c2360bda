/*
 * Fills ProfileFragment's two injected fields from providers. injectMembers takes one value from
 * each provider and assigns it straight to the fragment's public fields. The static inject methods
 * set a single field from a value the caller already holds.
 */
package com.solteren.workplace.ui.profile;

import com.solteren.workplace.service.AnalyticsService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
  public final Provider<AnalyticsService> analyticsServiceProvider;

  public final Provider<ProfileMvpPresenter<ProfileMvpView>> mPresenterProvider;

  public ProfileFragment_MembersInjector(Provider<AnalyticsService> analyticsServiceProvider,
      Provider<ProfileMvpPresenter<ProfileMvpView>> mPresenterProvider) {
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Equivalent to calling the constructor; the providers are kept and queried on each injection.
   */
  public static MembersInjector<ProfileFragment> create(
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<ProfileMvpPresenter<ProfileMvpView>> mPresenterProvider) {
    return new ProfileFragment_MembersInjector(analyticsServiceProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(ProfileFragment instance) {
    // Each call to injectMembers calls get on both providers, so the fragment receives whatever
    // instance each provider yields at that moment.
    injectAnalyticsService(instance, analyticsServiceProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectAnalyticsService(ProfileFragment instance,
      AnalyticsService analyticsService) {
    instance.analyticsService = analyticsService;
  }

  public static void injectMPresenter(ProfileFragment instance,
      ProfileMvpPresenter<ProfileMvpView> mPresenter) {
    instance.presenter = mPresenter;
  }
}
