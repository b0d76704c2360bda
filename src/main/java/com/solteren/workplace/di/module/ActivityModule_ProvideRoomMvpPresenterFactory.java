/*
 * Exposes the single room list presenter as a RoomListMvpPresenter. get() forwards to
 * provideInstance, which pulls a RoomListPresenter from the injected provider and passes it to the
 * proxy method. The proxy returns that same object after confirming that both the module and the
 * presenter are non-null.
 */
package com.solteren.workplace.di.module;

import com.solteren.workplace.ui.rooms.roomlist.RoomListMvpPresenter;
import com.solteren.workplace.ui.rooms.roomlist.RoomListMvpView;
import com.solteren.workplace.ui.rooms.roomlist.RoomListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideRoomMvpPresenterFactory implements Factory<RoomListMvpPresenter<RoomListMvpView>> {
  public final ActivityModule module;

  /**
   * This provider is asked for a presenter on every get(). Whether repeated calls share one
   * instance is decided by the provider.
   */
  public final Provider<RoomListPresenter<RoomListMvpView>> presenterProvider;

  public ActivityModule_ProvideRoomMvpPresenterFactory(ActivityModule module,
      Provider<RoomListPresenter<RoomListMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public RoomListMvpPresenter<RoomListMvpView> get() {
    return provideInstance(module, presenterProvider);
  }

  public static ActivityModule_ProvideRoomMvpPresenterFactory create(ActivityModule module,
      Provider<RoomListPresenter<RoomListMvpView>> presenterProvider) {
    return new ActivityModule_ProvideRoomMvpPresenterFactory(module, presenterProvider);
  }

  public static RoomListMvpPresenter<RoomListMvpView> provideInstance(ActivityModule module,
      Provider<RoomListPresenter<RoomListMvpView>> presenterProvider) {
    // presenterProvider.get() runs before the proxy's module check, so the presenter is obtained
    // even if the module is null.
    return proxyProvideRoomMvpPresenter(module, presenterProvider.get());
  }

  public static RoomListMvpPresenter<RoomListMvpView> proxyProvideRoomMvpPresenter(
      ActivityModule instance, RoomListPresenter<RoomListMvpView> presenter) {
    if (instance == null) {
      // throw null throws a NullPointerException, so a missing module stops the call here.
      throw null;
    }
    // A null presenter triggers a NullPointerException carrying this message, so callers never see
    // null.
    return Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
  }
}
