/*
 * Sets LoginPresenter's analyticsService field after construction. injectMembers resolves the
 * provider on each call. The static injectAnalyticsService can be called on its own, and
 * LoginPresenter_Factory uses it directly.
 */
package com.solteren.workplace.ui.login;

import com.solteren.workplace.service.AnalyticsService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginPresenter_MembersInjector<V extends LoginMvpView> implements MembersInjector<LoginPresenter<V>> {
  public final Provider<AnalyticsService> analyticsServiceProvider;

  public LoginPresenter_MembersInjector(Provider<AnalyticsService> analyticsServiceProvider) {
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  public static <V extends LoginMvpView> MembersInjector<LoginPresenter<V>> create(
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new LoginPresenter_MembersInjector<V>(analyticsServiceProvider);
  }

  @Override
  public void injectMembers(LoginPresenter<V> instance) {
    injectAnalyticsService(instance, analyticsServiceProvider.get());
  }

  public static <V extends LoginMvpView> void injectAnalyticsService(LoginPresenter<V> instance,
      AnalyticsService analyticsService) {
    // Writes the public field directly and overwrites any value that is already there.
    instance.analyticsService = analyticsService;
  }
}
