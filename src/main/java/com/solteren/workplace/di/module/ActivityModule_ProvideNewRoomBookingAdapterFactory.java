/*
 * Creates a NewRoomBookingAdapter that starts with an empty ArrayList, reached through get(), then
 * provideInstance, then proxyProvideNewRoomBookingAdapter. Nothing besides the module is needed.
 */
package com.solteren.workplace.di.module;

import com.solteren.workplace.ui.rooms.newroombookingpage.NewRoomBookingAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

public final class ActivityModule_ProvideNewRoomBookingAdapterFactory
    implements Factory<NewRoomBookingAdapter> {
  public final ActivityModule module;

  public ActivityModule_ProvideNewRoomBookingAdapterFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public NewRoomBookingAdapter get() {
    return provideInstance(module);
  }

  public static ActivityModule_ProvideNewRoomBookingAdapterFactory create(ActivityModule module) {
    return new ActivityModule_ProvideNewRoomBookingAdapterFactory(module);
  }

  public static NewRoomBookingAdapter provideInstance(ActivityModule module) {
    return proxyProvideNewRoomBookingAdapter(module);
  }

  public static NewRoomBookingAdapter proxyProvideNewRoomBookingAdapter(ActivityModule instance) {
    if (instance == null) {
      // throw null raises NullPointerException when the module is missing.
      throw null;
    }
    // Each call builds a new adapter over a new empty list, so adapters from separate calls never
    // receive the same list object.
    return Preconditions.checkNotNull(
        new NewRoomBookingAdapter(new ArrayList<>()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
