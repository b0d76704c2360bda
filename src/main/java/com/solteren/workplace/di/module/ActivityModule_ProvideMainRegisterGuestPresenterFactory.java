/*
 * Exposes the register-guest screen's presenter, MainRegisterGuestPresenter, under its interface
 * type MainRegisterGuestMvpPresenter; both are parameterised by MainRegisterGuestMvpView. The
 * object reaches callers along one chain: get() calls provideInstance with the stored fields, and
 * provideInstance resolves the concrete presenter from the provider.
 * proxyProvideMainRegisterGuestPresenter then checks the module and the presenter for null and
 * returns the presenter unchanged.
 */
package com.solteren.workplace.di.module;

import com.solteren.workplace.ui.registervisitor.mainregisterguestcontroller.MainRegisterGuestMvpPresenter;
import com.solteren.workplace.ui.registervisitor.mainregisterguestcontroller.MainRegisterGuestMvpView;
import com.solteren.workplace.ui.registervisitor.mainregisterguestcontroller.MainRegisterGuestPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideMainRegisterGuestPresenterFactory
    implements Factory<MainRegisterGuestMvpPresenter<MainRegisterGuestMvpView>> {
  /**
   * Held only to be passed to the static methods, which require it to be non-null.
   */
  public final ActivityModule module;

  public final Provider<MainRegisterGuestPresenter<MainRegisterGuestMvpView>> presenterProvider;

  public ActivityModule_ProvideMainRegisterGuestPresenterFactory(
      ActivityModule module,
      Provider<MainRegisterGuestPresenter<MainRegisterGuestMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public MainRegisterGuestMvpPresenter<MainRegisterGuestMvpView> get() {
    return provideInstance(module, presenterProvider);
  }

  public static ActivityModule_ProvideMainRegisterGuestPresenterFactory
      create(
          ActivityModule module,
          Provider<MainRegisterGuestPresenter<MainRegisterGuestMvpView>> presenterProvider) {
    return new ActivityModule_ProvideMainRegisterGuestPresenterFactory(module, presenterProvider);
  }

  public static MainRegisterGuestMvpPresenter<MainRegisterGuestMvpView>
      provideInstance(
          ActivityModule module,
          Provider<MainRegisterGuestPresenter<MainRegisterGuestMvpView>> presenterProvider) {
    // The presenter is resolved on each call to get(), not once at construction.
    return proxyProvideMainRegisterGuestPresenter(module, presenterProvider.get());
  }

  public static MainRegisterGuestMvpPresenter<MainRegisterGuestMvpView>
      proxyProvideMainRegisterGuestPresenter(
          ActivityModule instance,
          MainRegisterGuestPresenter<MainRegisterGuestMvpView> presenter) {
    if (instance == null) {
      throw null;
    }
    // Passes the presenter through; if the provider gave null, NullPointerException is thrown with
    // this message.
    return Preconditions.checkNotNull(
        presenter, "Cannot return null from a non-@Nullable @Provides method");
  }
}
