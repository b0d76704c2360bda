/*
 * Turns a concrete AllNewRoomsPresenter into the AllNewRoomsMvpPresenter binding. On each get the
 * stored provider is asked for a presenter, which ActivityModule.provideAllNewRoomsPresenter
 * returns unchanged before the null check. The module method reads no module field, so the outcome
 * rests entirely on the provider given to create.
 */
package com.solteren.workplace.di.module;

import com.solteren.workplace.ui.rooms.allnewrooms.AllNewRoomsMvpPresenter;
import com.solteren.workplace.ui.rooms.allnewrooms.AllNewRoomsMvpView;
import com.solteren.workplace.ui.rooms.allnewrooms.AllNewRoomsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideAllNewRoomsPresenterFactory implements Factory<AllNewRoomsMvpPresenter<AllNewRoomsMvpView>> {
  public final ActivityModule module;

  public final Provider<AllNewRoomsPresenter<AllNewRoomsMvpView>> presenterProvider;

  public ActivityModule_ProvideAllNewRoomsPresenterFactory(ActivityModule module,
      Provider<AllNewRoomsPresenter<AllNewRoomsMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public AllNewRoomsMvpPresenter<AllNewRoomsMvpView> get() {
    return provideInstance(module, presenterProvider);
  }

  public static AllNewRoomsMvpPresenter<AllNewRoomsMvpView> provideInstance(ActivityModule module,
      Provider<AllNewRoomsPresenter<AllNewRoomsMvpView>> presenterProvider) {
    // The provider is read here rather than in the constructor, so a failure to build the
    // presenter shows up at injection time, not when the graph is wired.
    return proxyProvideAllNewRoomsPresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideAllNewRoomsPresenterFactory create(ActivityModule module,
      Provider<AllNewRoomsPresenter<AllNewRoomsMvpView>> presenterProvider) {
    return new ActivityModule_ProvideAllNewRoomsPresenterFactory(module, presenterProvider);
  }

  public static AllNewRoomsMvpPresenter<AllNewRoomsMvpView> proxyProvideAllNewRoomsPresenter(
      ActivityModule instance, AllNewRoomsPresenter<AllNewRoomsMvpView> presenter) {
    return Preconditions.checkNotNull(instance.provideAllNewRoomsPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
