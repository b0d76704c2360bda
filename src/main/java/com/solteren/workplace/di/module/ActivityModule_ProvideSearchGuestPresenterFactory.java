/*
 * Supplies the guest search presenter under its SearchGuestMvpPresenter interface. get() delegates
 * to provideInstance, which fetches a SearchGuestPresenter from the injected provider and hands it
 * to the proxy method. The proxy only checks for nulls, so the returned object is exactly what the
 * provider produced, typed as the interface.
 */
package com.solteren.workplace.di.module;

import com.solteren.workplace.ui.registervisitor.searchGuests.SearchGuestMvpPresenter;
import com.solteren.workplace.ui.registervisitor.searchGuests.SearchGuestMvpView;
import com.solteren.workplace.ui.registervisitor.searchGuests.SearchGuestPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideSearchGuestPresenterFactory implements Factory<SearchGuestMvpPresenter<SearchGuestMvpView>> {
  public final ActivityModule module;

  /**
   * This provider is consulted each time get() runs. Whether the result is shared or fresh is
   * governed by the provider, not by this class.
   */
  public final Provider<SearchGuestPresenter<SearchGuestMvpView>> presenterProvider;

  public ActivityModule_ProvideSearchGuestPresenterFactory(ActivityModule module,
      Provider<SearchGuestPresenter<SearchGuestMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public SearchGuestMvpPresenter<SearchGuestMvpView> get() {
    return provideInstance(module, presenterProvider);
  }

  public static ActivityModule_ProvideSearchGuestPresenterFactory create(ActivityModule module,
      Provider<SearchGuestPresenter<SearchGuestMvpView>> presenterProvider) {
    return new ActivityModule_ProvideSearchGuestPresenterFactory(module, presenterProvider);
  }

  public static SearchGuestMvpPresenter<SearchGuestMvpView> provideInstance(ActivityModule module,
      Provider<SearchGuestPresenter<SearchGuestMvpView>> presenterProvider) {
    // The presenter is fetched here, before the module is checked, so a null module only fails
    // after construction.
    return proxyProvideSearchGuestPresenter(module, presenterProvider.get());
  }

  public static SearchGuestMvpPresenter<SearchGuestMvpView> proxyProvideSearchGuestPresenter(
      ActivityModule instance, SearchGuestPresenter<SearchGuestMvpView> presenter) {
    if (instance == null) {
      // throw null raises a NullPointerException to reject a null module.
      throw null;
    }
    // If the provider gave null, this throws a NullPointerException with the message instead of
    // passing null on.
    return Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
  }
}
