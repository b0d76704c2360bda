/*
 * Hands out the profile screen's presenter under its interface
 * ProfileMvpPresenter<ProfileMvpView>. get() calls provideInstance with the stored module and
 * provider, which resolves a ProfilePresenter. That presenter goes to
 * proxyProvideProfilePresenter, which checks the module and the presenter for null and returns the
 * presenter.
 */
package com.solteren.workplace.di.module;

import com.solteren.workplace.ui.profile.ProfileMvpPresenter;
import com.solteren.workplace.ui.profile.ProfileMvpView;
import com.solteren.workplace.ui.profile.ProfilePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideProfilePresenterFactory
    implements Factory<ProfileMvpPresenter<ProfileMvpView>> {
  public final ActivityModule module;

  public final Provider<ProfilePresenter<ProfileMvpView>> presenterProvider;

  public ActivityModule_ProvideProfilePresenterFactory(
      ActivityModule module, Provider<ProfilePresenter<ProfileMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ProfileMvpPresenter<ProfileMvpView> get() {
    return provideInstance(module, presenterProvider);
  }

  /**
   * Wraps the constructor, so callers can hold a factory without resolving anything yet.
   */
  public static ActivityModule_ProvideProfilePresenterFactory create(
      ActivityModule module, Provider<ProfilePresenter<ProfileMvpView>> presenterProvider) {
    return new ActivityModule_ProvideProfilePresenterFactory(module, presenterProvider);
  }

  public static ProfileMvpPresenter<ProfileMvpView> provideInstance(
      ActivityModule module, Provider<ProfilePresenter<ProfileMvpView>> presenterProvider) {
    return proxyProvideProfilePresenter(module, presenterProvider.get());
  }

  public static ProfileMvpPresenter<ProfileMvpView> proxyProvideProfilePresenter(
      ActivityModule instance, ProfilePresenter<ProfileMvpView> presenter) {
    // throw null raises NullPointerException if the module is absent, before the presenter is
    // checked.
    if (instance == null) {
      throw null;
    }
    // A null presenter from the provider raises NullPointerException with this message.
    return Preconditions.checkNotNull(
        presenter, "Cannot return null from a non-@Nullable @Provides method");
  }
}
