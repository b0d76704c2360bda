/*
 * Sets LoginActivity's mPresenter for Dagger. injectMembers takes one presenter from the stored
 * provider on each call and passes it to the static injectMPresenter, which can also be used
 * directly with a ready presenter.
 */
package com.solteren.workplace.ui.login;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  public final Provider<LoginMvpPresenter<LoginMvpView>> mPresenterProvider;

  public LoginActivity_MembersInjector(
      Provider<LoginMvpPresenter<LoginMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<LoginMvpPresenter<LoginMvpView>> mPresenterProvider) {
    return new LoginActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(LoginActivity instance,
      LoginMvpPresenter<LoginMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
