/*
 * Supplies the main screen's presenter under its interface type MainMvpPresenter<MainMvpView>.
 * get() passes the stored module and presenter provider to provideInstance. provideInstance pulls
 * one MainPresenter from the provider and hands it to proxyProvideMainPresenter, which null-checks
 * it and returns it.
 */
package com.solteren.workplace.di.module;

import com.solteren.workplace.ui.main.MainMvpPresenter;
import com.solteren.workplace.ui.main.MainMvpView;
import com.solteren.workplace.ui.main.MainPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideMainPresenterFactory
    implements Factory<MainMvpPresenter<MainMvpView>> {
  public final ActivityModule module;

  public final Provider<MainPresenter<MainMvpView>> presenterProvider;

  public ActivityModule_ProvideMainPresenterFactory(
      ActivityModule module, Provider<MainPresenter<MainMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public MainMvpPresenter<MainMvpView> get() {
    return provideInstance(module, presenterProvider);
  }

  public static ActivityModule_ProvideMainPresenterFactory create(
      ActivityModule module, Provider<MainPresenter<MainMvpView>> presenterProvider) {
    return new ActivityModule_ProvideMainPresenterFactory(module, presenterProvider);
  }

  public static MainMvpPresenter<MainMvpView> provideInstance(
      ActivityModule module, Provider<MainPresenter<MainMvpView>> presenterProvider) {
    // Each call asks the provider again, so whether the presenter is new or shared depends on how
    // the provider was built.
    return proxyProvideMainPresenter(module, presenterProvider.get());
  }

  public static MainMvpPresenter<MainMvpView> proxyProvideMainPresenter(
      ActivityModule instance, MainPresenter<MainMvpView> presenter) {
    if (instance == null) {
      throw null;
    }
    // Returns the same object it was given, now typed as the interface; a null presenter raises
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        presenter, "Cannot return null from a non-@Nullable @Provides method");
  }
}
