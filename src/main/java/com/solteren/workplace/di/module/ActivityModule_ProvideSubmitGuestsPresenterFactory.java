/*
 * Provides the guest submission presenter typed as SubmitGuestsMvpPresenter. get() passes the
 * stored module and presenter provider to provideInstance, which asks the provider for a
 * SubmitGuestsPresenter and feeds it to the proxy method. The proxy returns the same instance once
 * the module and the presenter are both non-null, so this factory only adapts the concrete type to
 * the interface.
 */
package com.solteren.workplace.di.module;

import com.solteren.workplace.ui.registervisitor.submitGuests.SubmitGuestsMvpPresenter;
import com.solteren.workplace.ui.registervisitor.submitGuests.SubmitGuestsMvpView;
import com.solteren.workplace.ui.registervisitor.submitGuests.SubmitGuestsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideSubmitGuestsPresenterFactory implements Factory<SubmitGuestsMvpPresenter<SubmitGuestsMvpView>> {
  public final ActivityModule module;

  /**
   * This provider is consulted each time get() is called. Whether one presenter is reused across
   * calls is decided by the provider, not here.
   */
  public final Provider<SubmitGuestsPresenter<SubmitGuestsMvpView>> presenterProvider;

  public ActivityModule_ProvideSubmitGuestsPresenterFactory(ActivityModule module,
      Provider<SubmitGuestsPresenter<SubmitGuestsMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public SubmitGuestsMvpPresenter<SubmitGuestsMvpView> get() {
    return provideInstance(module, presenterProvider);
  }

  public static ActivityModule_ProvideSubmitGuestsPresenterFactory create(ActivityModule module,
      Provider<SubmitGuestsPresenter<SubmitGuestsMvpView>> presenterProvider) {
    return new ActivityModule_ProvideSubmitGuestsPresenterFactory(module, presenterProvider);
  }

  public static SubmitGuestsMvpPresenter<SubmitGuestsMvpView> provideInstance(
      ActivityModule module,
      Provider<SubmitGuestsPresenter<SubmitGuestsMvpView>> presenterProvider) {
    // presenterProvider.get() runs before the proxy looks at the module, so the presenter is
    // already created when a null module is rejected.
    return proxyProvideSubmitGuestsPresenter(module, presenterProvider.get());
  }

  public static SubmitGuestsMvpPresenter<SubmitGuestsMvpView> proxyProvideSubmitGuestsPresenter(
      ActivityModule instance, SubmitGuestsPresenter<SubmitGuestsMvpView> presenter) {
    if (instance == null) {
      // throw null throws a NullPointerException, so a null module fails at this point.
      throw null;
    }
    // A null presenter leads to a NullPointerException with this message, so the caller never
    // receives null.
    return Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
  }
}
