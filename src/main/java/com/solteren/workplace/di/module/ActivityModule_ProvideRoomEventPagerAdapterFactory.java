/*
 * Supplies a RoomListsPagerAdapter through Dagger's Factory interface. get() passes the stored
 * module and activity provider to the static provideInstance, which fetches the activity and hands
 * it to the proxy method. A new adapter is built on that activity's support fragment manager on
 * every call, and nothing is cached here.
 */
package com.solteren.workplace.di.module;

import androidx.appcompat.app.AppCompatActivity;

import com.solteren.workplace.ui.rooms.RoomListsPagerAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideRoomEventPagerAdapterFactory implements Factory<RoomListsPagerAdapter> {
  /**
   * Apart from the null check in the proxy method, the module is not used, so the adapter does not
   * depend on its state.
   */
  public final ActivityModule module;

  public final Provider<AppCompatActivity> activityProvider;

  public ActivityModule_ProvideRoomEventPagerAdapterFactory(ActivityModule module,
      Provider<AppCompatActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public RoomListsPagerAdapter get() {
    return provideInstance(module, activityProvider);
  }

  public static ActivityModule_ProvideRoomEventPagerAdapterFactory create(ActivityModule module,
      Provider<AppCompatActivity> activityProvider) {
    return new ActivityModule_ProvideRoomEventPagerAdapterFactory(module, activityProvider);
  }

  public static RoomListsPagerAdapter provideInstance(ActivityModule module,
      Provider<AppCompatActivity> activityProvider) {
    // The activity is fetched on each call, so each adapter is bound to whatever activity the
    // provider returns at that moment.
    return proxyProvideRoomEventPagerAdapter(module, activityProvider.get());
  }

  public static RoomListsPagerAdapter proxyProvideRoomEventPagerAdapter(ActivityModule instance,
      AppCompatActivity activity) {
    if (instance == null) {
      // throw null raises a NullPointerException, so a null module fails here, after the activity
      // has already been fetched.
      throw null;
    }
    return Preconditions.checkNotNull(new RoomListsPagerAdapter(activity.getSupportFragmentManager()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
