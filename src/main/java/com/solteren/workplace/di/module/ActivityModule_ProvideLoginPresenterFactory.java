/*
 * Binds LoginMvpPresenter to a concrete LoginPresenter. get asks presenterProvider for a presenter
 * and hands it to ActivityModule.provideLoginPresenter, which returns it unchanged; a null result
 * is rejected with a NullPointerException. create pairs a module with the provider, and the static
 * proxy lets a caller that already holds a presenter skip the provider.
 */
package com.solteren.workplace.di.module;

import com.solteren.workplace.ui.login.LoginMvpPresenter;
import com.solteren.workplace.ui.login.LoginMvpView;
import com.solteren.workplace.ui.login.LoginPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideLoginPresenterFactory implements Factory<LoginMvpPresenter<LoginMvpView>> {
  public final ActivityModule module;

  /**
   * Asked once per get; whether the login screen and any other injection point share a presenter
   * depends on this provider alone.
   */
  public final Provider<LoginPresenter<LoginMvpView>> presenterProvider;

  public ActivityModule_ProvideLoginPresenterFactory(ActivityModule module,
      Provider<LoginPresenter<LoginMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public LoginMvpPresenter<LoginMvpView> get() {
    return provideInstance(module, presenterProvider);
  }

  public static LoginMvpPresenter<LoginMvpView> provideInstance(ActivityModule module,
      Provider<LoginPresenter<LoginMvpView>> presenterProvider) {
    return proxyProvideLoginPresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideLoginPresenterFactory create(ActivityModule module,
      Provider<LoginPresenter<LoginMvpView>> presenterProvider) {
    return new ActivityModule_ProvideLoginPresenterFactory(module, presenterProvider);
  }

  public static LoginMvpPresenter<LoginMvpView> proxyProvideLoginPresenter(ActivityModule instance,
      LoginPresenter<LoginMvpView> presenter) {
    return Preconditions.checkNotNull(instance.provideLoginPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
