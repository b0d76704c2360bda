/*
 * Sets SignupActivity's injected presenter field. injectMembers takes one presenter from the
 * provider and assigns it through injectMPresenter, which can also be called on its own with a
 * presenter already in hand.
 */
package com.solteren.workplace.ui.signup;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignupActivity_MembersInjector implements MembersInjector<SignupActivity> {
  public final Provider<SignupMvpPresenter<SignupMvpView>> mPresenterProvider;

  public SignupActivity_MembersInjector(
      Provider<SignupMvpPresenter<SignupMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SignupActivity> create(
      Provider<SignupMvpPresenter<SignupMvpView>> mPresenterProvider) {
    return new SignupActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SignupActivity instance) {
    // get() is called on every injection, so whether activities share a presenter depends on how
    // the provider is scoped.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(SignupActivity instance,
      SignupMvpPresenter<SignupMvpView> mPresenter) {
    instance.presenter = mPresenter;
  }
}
