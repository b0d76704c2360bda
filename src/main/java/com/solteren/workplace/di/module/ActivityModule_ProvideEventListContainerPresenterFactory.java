/*
 * Binds EventListContainerMvpPresenter to a concrete EventListContainerPresenter. Each get asks
 * presenterProvider for a presenter and passes it to
 * ActivityModule.provideEventListContainerPresenter, which returns the same object typed as the
 * interface; a null result is rejected. The constructor and create only store their arguments, so
 * no presenter exists until the first get.
 */
package com.solteren.workplace.di.module;

import com.solteren.workplace.ui.eventlist.maineventcontainer.EventListContainerMvpPresenter;
import com.solteren.workplace.ui.eventlist.maineventcontainer.EventListContainerMvpView;
import com.solteren.workplace.ui.eventlist.maineventcontainer.EventListContainerPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideEventListContainerPresenterFactory implements Factory<EventListContainerMvpPresenter<EventListContainerMvpView>> {
  public final ActivityModule module;

  /**
   * Decides sharing: if this provider returns the same instance each time, all callers share one
   * presenter, and if it builds a new one, so does each get.
   */
  public final Provider<EventListContainerPresenter<EventListContainerMvpView>> presenterProvider;

  public ActivityModule_ProvideEventListContainerPresenterFactory(ActivityModule module,
      Provider<EventListContainerPresenter<EventListContainerMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public EventListContainerMvpPresenter<EventListContainerMvpView> get() {
    return provideInstance(module, presenterProvider);
  }

  public static EventListContainerMvpPresenter<EventListContainerMvpView> provideInstance(
      ActivityModule module,
      Provider<EventListContainerPresenter<EventListContainerMvpView>> presenterProvider) {
    return proxyProvideEventListContainerPresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideEventListContainerPresenterFactory create(
      ActivityModule module,
      Provider<EventListContainerPresenter<EventListContainerMvpView>> presenterProvider) {
    return new ActivityModule_ProvideEventListContainerPresenterFactory(module, presenterProvider);
  }

  public static EventListContainerMvpPresenter<EventListContainerMvpView> proxyProvideEventListContainerPresenter(
      ActivityModule instance, EventListContainerPresenter<EventListContainerMvpView> presenter) {
    // A null from the provider passes straight through the module method and makes this throw
    // NullPointerException with the message shown.
    return Preconditions.checkNotNull(instance.provideEventListContainerPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
