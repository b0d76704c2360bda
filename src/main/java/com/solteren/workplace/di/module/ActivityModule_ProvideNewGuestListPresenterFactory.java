/*
 * Binds GuestListPresenter to its interface GuestListMvpPresenter, both for GuestListMvpView, so
 * callers receive the guest-list presenter through the interface. The path runs from get() to
 * provideInstance, which resolves the presenter from the provider. It ends in
 * proxyProvideNewGuestListPresenter, which null-checks the module and the presenter and returns
 * the presenter.
 */
package com.solteren.workplace.di.module;

import com.solteren.workplace.ui.registervisitor.guestlist.GuestListMvpPresenter;
import com.solteren.workplace.ui.registervisitor.guestlist.GuestListMvpView;
import com.solteren.workplace.ui.registervisitor.guestlist.GuestListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideNewGuestListPresenterFactory
    implements Factory<GuestListMvpPresenter<GuestListMvpView>> {
  public final ActivityModule module;

  public final Provider<GuestListPresenter<GuestListMvpView>> presenterProvider;

  public ActivityModule_ProvideNewGuestListPresenterFactory(
      ActivityModule module, Provider<GuestListPresenter<GuestListMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public GuestListMvpPresenter<GuestListMvpView> get() {
    return provideInstance(module, presenterProvider);
  }

  public static ActivityModule_ProvideNewGuestListPresenterFactory create(
      ActivityModule module, Provider<GuestListPresenter<GuestListMvpView>> presenterProvider) {
    return new ActivityModule_ProvideNewGuestListPresenterFactory(module, presenterProvider);
  }

  public static GuestListMvpPresenter<GuestListMvpView> provideInstance(
      ActivityModule module, Provider<GuestListPresenter<GuestListMvpView>> presenterProvider) {
    // The presenter is fetched from the provider before the module is checked, so a provider
    // failure surfaces before a missing module does.
    return proxyProvideNewGuestListPresenter(module, presenterProvider.get());
  }

  public static GuestListMvpPresenter<GuestListMvpView> proxyProvideNewGuestListPresenter(
      ActivityModule instance, GuestListPresenter<GuestListMvpView> presenter) {
    if (instance == null) {
      throw null;
    }
    // The result is the same reference the provider supplied; a null one raises
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        presenter, "Cannot return null from a non-@Nullable @Provides method");
  }
}
