/*
 * Presents a concrete EventListPresenter as EventListMvpPresenter. create stores the module and
 * the provider, and get takes a presenter from the provider, passes it unchanged through
 * ActivityModule.provideEventListPresenter and checks that it is non-null. The static
 * provideInstance and proxy methods let callers do the same without a factory object.
 */
package com.solteren.workplace.di.module;

import com.solteren.workplace.ui.eventlist.EventListMvpPresenter;
import com.solteren.workplace.ui.eventlist.EventListMvpView;
import com.solteren.workplace.ui.eventlist.EventListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideEventListPresenterFactory implements Factory<EventListMvpPresenter<EventListMvpView>> {
  public final ActivityModule module;

  /**
   * Queried once per get; the factory keeps no presenter of its own.
   */
  public final Provider<EventListPresenter<EventListMvpView>> presenterProvider;

  public ActivityModule_ProvideEventListPresenterFactory(ActivityModule module,
      Provider<EventListPresenter<EventListMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public EventListMvpPresenter<EventListMvpView> get() {
    return provideInstance(module, presenterProvider);
  }

  public static EventListMvpPresenter<EventListMvpView> provideInstance(ActivityModule module,
      Provider<EventListPresenter<EventListMvpView>> presenterProvider) {
    return proxyProvideEventListPresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideEventListPresenterFactory create(ActivityModule module,
      Provider<EventListPresenter<EventListMvpView>> presenterProvider) {
    return new ActivityModule_ProvideEventListPresenterFactory(module, presenterProvider);
  }

  public static EventListMvpPresenter<EventListMvpView> proxyProvideEventListPresenter(
      ActivityModule instance, EventListPresenter<EventListMvpView> presenter) {
    // Throws NullPointerException only when the provider supplied null, since the module method
    // returns its argument as is.
    return Preconditions.checkNotNull(instance.provideEventListPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
