/*
 * Hands out the room lists presenter under its MvpPresenter interface type. get() passes the
 * stored module and presenter provider to provideInstance, which asks the provider for a
 * RoomListsPresenter and sends it through the proxy method. The proxy adds only two null checks,
 * so the caller receives the same object the provider returned.
 */
package com.solteren.workplace.di.module;

import com.solteren.workplace.ui.rooms.RoomListsMvpPresenter;
import com.solteren.workplace.ui.rooms.RoomListsMvpView;
import com.solteren.workplace.ui.rooms.RoomListsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideRoomEventPresenterFactory implements Factory<RoomListsMvpPresenter<RoomListsMvpView>> {
  public final ActivityModule module;

  /**
   * This provider is queried on every get(). Whether that yields a new presenter or a shared one
   * depends on the provider, not on this class.
   */
  public final Provider<RoomListsPresenter<RoomListsMvpView>> presenterProvider;

  public ActivityModule_ProvideRoomEventPresenterFactory(ActivityModule module,
      Provider<RoomListsPresenter<RoomListsMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public RoomListsMvpPresenter<RoomListsMvpView> get() {
    return provideInstance(module, presenterProvider);
  }

  public static ActivityModule_ProvideRoomEventPresenterFactory create(ActivityModule module,
      Provider<RoomListsPresenter<RoomListsMvpView>> presenterProvider) {
    return new ActivityModule_ProvideRoomEventPresenterFactory(module, presenterProvider);
  }

  public static RoomListsMvpPresenter<RoomListsMvpView> provideInstance(ActivityModule module,
      Provider<RoomListsPresenter<RoomListsMvpView>> presenterProvider) {
    // The provider is called before the module check runs, so a presenter is produced even when
    // the module turns out to be null.
    return proxyProvideRoomEventPresenter(module, presenterProvider.get());
  }

  public static RoomListsMvpPresenter<RoomListsMvpView> proxyProvideRoomEventPresenter(
      ActivityModule instance, RoomListsPresenter<RoomListsMvpView> presenter) {
    if (instance == null) {
      // throw null raises a NullPointerException, which rejects a null module.
      throw null;
    }
    // If the provider yields null, this throws a NullPointerException with the given message
    // instead of returning it.
    return Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
  }
}
