/*
 * Supplies the upcoming guest list presenter under its UpcomingGuestListMvpPresenter interface.
 * get() passes the stored module and presenter provider to provideInstance, which obtains an
 * UpcomingGuestListPresenter and routes it through the proxy method. The proxy only rejects a null
 * module or a null presenter and returns the provider's object as is, so its construction and
 * dependencies live entirely in the provider.
 */
package com.solteren.workplace.di.module;

import com.solteren.workplace.ui.registervisitor.upcomingGuests.UpcomingGuestListMvpPresenter;
import com.solteren.workplace.ui.registervisitor.upcomingGuests.UpcomingGuestListMvpView;
import com.solteren.workplace.ui.registervisitor.upcomingGuests.UpcomingGuestListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideUpcomingVisitorPresenterFactory implements Factory<UpcomingGuestListMvpPresenter<UpcomingGuestListMvpView>> {
  public final ActivityModule module;

  /**
   * This provider is queried on every get() call. Whether each call yields a new presenter or a
   * shared one is determined by the provider, not by this factory.
   */
  public final Provider<UpcomingGuestListPresenter<UpcomingGuestListMvpView>> presenterProvider;

  public ActivityModule_ProvideUpcomingVisitorPresenterFactory(ActivityModule module,
      Provider<UpcomingGuestListPresenter<UpcomingGuestListMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public UpcomingGuestListMvpPresenter<UpcomingGuestListMvpView> get() {
    return provideInstance(module, presenterProvider);
  }

  public static ActivityModule_ProvideUpcomingVisitorPresenterFactory create(ActivityModule module,
      Provider<UpcomingGuestListPresenter<UpcomingGuestListMvpView>> presenterProvider) {
    return new ActivityModule_ProvideUpcomingVisitorPresenterFactory(module, presenterProvider);
  }

  public static UpcomingGuestListMvpPresenter<UpcomingGuestListMvpView> provideInstance(
      ActivityModule module,
      Provider<UpcomingGuestListPresenter<UpcomingGuestListMvpView>> presenterProvider) {
    // The presenter is fetched before the module check, so a null module surfaces as an error only
    // after the presenter has been created.
    return proxyProvideUpcomingVisitorPresenter(module, presenterProvider.get());
  }

  public static UpcomingGuestListMvpPresenter<UpcomingGuestListMvpView> proxyProvideUpcomingVisitorPresenter(
      ActivityModule instance, UpcomingGuestListPresenter<UpcomingGuestListMvpView> presenter) {
    if (instance == null) {
      // throw null raises a NullPointerException when the module is missing.
      throw null;
    }
    // A null presenter produces a NullPointerException carrying this message instead of a null
    // return value.
    return Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
  }
}
