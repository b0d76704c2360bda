/*
 * Supplies the splash presenter under its SplashMvpPresenter interface. get() delegates to
 * provideInstance, which pulls a SplashPresenter from the provider and passes it through the proxy
 * method. That proxy rejects a null module or a null presenter and otherwise returns the presenter
 * exactly as received.
 */
package com.solteren.workplace.di.module;

import com.solteren.workplace.ui.splash.SplashMvpPresenter;
import com.solteren.workplace.ui.splash.SplashMvpView;
import com.solteren.workplace.ui.splash.SplashPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideSplashPresenterFactory implements Factory<SplashMvpPresenter<SplashMvpView>> {
  public final ActivityModule module;

  /**
   * This provider is asked again on every get(). Any sharing of one presenter across calls is the
   * provider's doing.
   */
  public final Provider<SplashPresenter<SplashMvpView>> presenterProvider;

  public ActivityModule_ProvideSplashPresenterFactory(ActivityModule module,
      Provider<SplashPresenter<SplashMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public SplashMvpPresenter<SplashMvpView> get() {
    return provideInstance(module, presenterProvider);
  }

  public static ActivityModule_ProvideSplashPresenterFactory create(ActivityModule module,
      Provider<SplashPresenter<SplashMvpView>> presenterProvider) {
    return new ActivityModule_ProvideSplashPresenterFactory(module, presenterProvider);
  }

  public static SplashMvpPresenter<SplashMvpView> provideInstance(ActivityModule module,
      Provider<SplashPresenter<SplashMvpView>> presenterProvider) {
    // The presenter is obtained first, then the proxy checks the module, so this order decides
    // what is built before a failure.
    return proxyProvideSplashPresenter(module, presenterProvider.get());
  }

  public static SplashMvpPresenter<SplashMvpView> proxyProvideSplashPresenter(
      ActivityModule instance, SplashPresenter<SplashMvpView> presenter) {
    if (instance == null) {
      // throw null raises a NullPointerException if the module is null.
      throw null;
    }
    // If the provider returned null, this throws a NullPointerException with the message instead
    // of returning null.
    return Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
  }
}
