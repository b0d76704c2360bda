/*
 * Sets SplashActivity's injected presenter field. injectMembers resolves one presenter from the
 * provider and assigns it through the static injectMPresenter, which callers may also use directly
 * with a presenter they already have.
 */
package com.solteren.workplace.ui.splash;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  public final Provider<SplashMvpPresenter<SplashMvpView>> mPresenterProvider;

  public SplashActivity_MembersInjector(
      Provider<SplashMvpPresenter<SplashMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<SplashMvpPresenter<SplashMvpView>> mPresenterProvider) {
    return new SplashActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // A presenter is fetched from the provider on each call; any sharing between activities comes
    // from the provider's scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(SplashActivity instance,
      SplashMvpPresenter<SplashMvpView> mPresenter) {
    instance.presenter = mPresenter;
  }
}
