/*
 * Provides the signup presenter typed as SignupMvpPresenter. get() passes the module and presenter
 * provider to provideInstance, which obtains a SignupPresenter and forwards it to the proxy
 * method. The proxy returns that object unchanged once the module and the presenter have both
 * passed a null check.
 */
package com.solteren.workplace.di.module;

import com.solteren.workplace.ui.signup.SignupMvpPresenter;
import com.solteren.workplace.ui.signup.SignupMvpView;
import com.solteren.workplace.ui.signup.SignupPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideSignupPresenterFactory implements Factory<SignupMvpPresenter<SignupMvpView>> {
  public final ActivityModule module;

  /**
   * This provider is called on every get(). Any reuse of one presenter across calls comes from the
   * provider itself.
   */
  public final Provider<SignupPresenter<SignupMvpView>> presenterProvider;

  public ActivityModule_ProvideSignupPresenterFactory(ActivityModule module,
      Provider<SignupPresenter<SignupMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public SignupMvpPresenter<SignupMvpView> get() {
    return provideInstance(module, presenterProvider);
  }

  public static ActivityModule_ProvideSignupPresenterFactory create(ActivityModule module,
      Provider<SignupPresenter<SignupMvpView>> presenterProvider) {
    return new ActivityModule_ProvideSignupPresenterFactory(module, presenterProvider);
  }

  public static SignupMvpPresenter<SignupMvpView> provideInstance(ActivityModule module,
      Provider<SignupPresenter<SignupMvpView>> presenterProvider) {
    // Calling presenterProvider.get() first means the presenter exists before the module null
    // check runs.
    return proxyProvideSignupPresenter(module, presenterProvider.get());
  }

  public static SignupMvpPresenter<SignupMvpView> proxyProvideSignupPresenter(
      ActivityModule instance, SignupPresenter<SignupMvpView> presenter) {
    if (instance == null) {
      // throw null results in a NullPointerException when the module is null.
      throw null;
    }
    // A null presenter causes a NullPointerException carrying this message rather than a null
    // return.
    return Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
  }
}
