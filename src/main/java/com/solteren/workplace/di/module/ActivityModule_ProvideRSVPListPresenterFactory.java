/*
 * Exposes RSVPListPresenter through its interface RSVPListMvpPresenter, both for RSVPListMvpView.
 * get() delegates to provideInstance, which pulls a presenter from the stored provider. The
 * presenter goes to proxyProvideRSVPListPresenter, which null-checks the module and the presenter
 * before returning it.
 */
package com.solteren.workplace.di.module;

import com.solteren.workplace.ui.eventlist.rsvpeventlist.RSVPListMvpPresenter;
import com.solteren.workplace.ui.eventlist.rsvpeventlist.RSVPListMvpView;
import com.solteren.workplace.ui.eventlist.rsvpeventlist.RSVPListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideRSVPListPresenterFactory
    implements Factory<RSVPListMvpPresenter<RSVPListMvpView>> {
  public final ActivityModule module;

  /**
   * Queried once per get() call; the factory keeps no presenter of its own.
   */
  public final Provider<RSVPListPresenter<RSVPListMvpView>> presenterProvider;

  public ActivityModule_ProvideRSVPListPresenterFactory(
      ActivityModule module,
      Provider<RSVPListPresenter<RSVPListMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public RSVPListMvpPresenter<RSVPListMvpView> get() {
    return provideInstance(module, presenterProvider);
  }

  public static ActivityModule_ProvideRSVPListPresenterFactory create(
      ActivityModule module,
      Provider<RSVPListPresenter<RSVPListMvpView>> presenterProvider) {
    return new ActivityModule_ProvideRSVPListPresenterFactory(module, presenterProvider);
  }

  public static RSVPListMvpPresenter<RSVPListMvpView> provideInstance(
      ActivityModule module,
      Provider<RSVPListPresenter<RSVPListMvpView>> presenterProvider) {
    // The provider runs before the module check, so an exception from it takes precedence over a
    // missing module.
    return proxyProvideRSVPListPresenter(module, presenterProvider.get());
  }

  public static RSVPListMvpPresenter<RSVPListMvpView> proxyProvideRSVPListPresenter(
      ActivityModule instance, RSVPListPresenter<RSVPListMvpView> presenter) {
    if (instance == null) {
      throw null;
    }
    // Returns the presenter unchanged, or throws NullPointerException with this message if the
    // provider gave null.
    return Preconditions.checkNotNull(
        presenter, "Cannot return null from a non-@Nullable @Provides method");
  }
}
