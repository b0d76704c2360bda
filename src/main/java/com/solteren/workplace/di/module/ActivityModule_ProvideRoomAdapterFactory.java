/*
 * Builds a RoomListAdapter over a new empty ArrayList each time get() runs, going through
 * provideInstance and proxyProvideRoomAdapter.
 */
package com.solteren.workplace.di.module;

import com.solteren.workplace.ui.rooms.roomlist.RoomListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

public final class ActivityModule_ProvideRoomAdapterFactory implements Factory<RoomListAdapter> {
  public final ActivityModule module;

  public ActivityModule_ProvideRoomAdapterFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public RoomListAdapter get() {
    return provideInstance(module);
  }

  public static ActivityModule_ProvideRoomAdapterFactory create(ActivityModule module) {
    return new ActivityModule_ProvideRoomAdapterFactory(module);
  }

  public static RoomListAdapter provideInstance(ActivityModule module) {
    return proxyProvideRoomAdapter(module);
  }

  public static RoomListAdapter proxyProvideRoomAdapter(ActivityModule instance) {
    // throw null raises NullPointerException when no module is supplied.
    if (instance == null) {
      throw null;
    }
    // Every call yields a distinct adapter with its own empty list. The null check passes whenever
    // construction succeeds.
    return Preconditions.checkNotNull(
        new RoomListAdapter(new ArrayList<>()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
