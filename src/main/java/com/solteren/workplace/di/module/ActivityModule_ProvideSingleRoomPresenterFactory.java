/*
 * Hands out the single room presenter as a SingleRoomMvpPresenter. get() forwards the stored
 * module and provider to provideInstance, which takes a SingleRoomPresenter from the provider and
 * routes it through the proxy method. The proxy performs only two null checks and returns the very
 * presenter it was given, so all construction happens inside the provider.
 */
package com.solteren.workplace.di.module;

import com.solteren.workplace.ui.rooms.singleroom.SingleRoomMvpPresenter;
import com.solteren.workplace.ui.rooms.singleroom.SingleRoomMvpView;
import com.solteren.workplace.ui.rooms.singleroom.SingleRoomPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideSingleRoomPresenterFactory implements Factory<SingleRoomMvpPresenter<SingleRoomMvpView>> {
  public final ActivityModule module;

  /**
   * This provider is queried once per get() call. Whether it returns a new presenter or a shared
   * one is up to the provider.
   */
  public final Provider<SingleRoomPresenter<SingleRoomMvpView>> presenterProvider;

  public ActivityModule_ProvideSingleRoomPresenterFactory(ActivityModule module,
      Provider<SingleRoomPresenter<SingleRoomMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public SingleRoomMvpPresenter<SingleRoomMvpView> get() {
    return provideInstance(module, presenterProvider);
  }

  public static ActivityModule_ProvideSingleRoomPresenterFactory create(ActivityModule module,
      Provider<SingleRoomPresenter<SingleRoomMvpView>> presenterProvider) {
    return new ActivityModule_ProvideSingleRoomPresenterFactory(module, presenterProvider);
  }

  public static SingleRoomMvpPresenter<SingleRoomMvpView> provideInstance(ActivityModule module,
      Provider<SingleRoomPresenter<SingleRoomMvpView>> presenterProvider) {
    // The provider is invoked before the module is inspected, so a null module is detected only
    // after a presenter was obtained.
    return proxyProvideSingleRoomPresenter(module, presenterProvider.get());
  }

  public static SingleRoomMvpPresenter<SingleRoomMvpView> proxyProvideSingleRoomPresenter(
      ActivityModule instance, SingleRoomPresenter<SingleRoomMvpView> presenter) {
    if (instance == null) {
      // throw null throws a NullPointerException, which stops a null module.
      throw null;
    }
    // A null presenter throws a NullPointerException with this message, so callers never receive
    // null.
    return Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
  }
}
