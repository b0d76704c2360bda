/*
 * Builds a MainRoomPagerAdapter over the fragment manager of an AppCompatActivity supplied by a
 * provider. get() goes through provideInstance, which resolves the activity, and then through
 * proxyProvideMainRoomPagerAdapter, which builds the adapter.
 */
package com.solteren.workplace.di.module;

import androidx.appcompat.app.AppCompatActivity;

import com.solteren.workplace.ui.rooms.mainroomcontroller.MainRoomPagerAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideMainRoomPagerAdapterFactory
    implements Factory<MainRoomPagerAdapter> {
  public final ActivityModule module;

  public final Provider<AppCompatActivity> activityProvider;

  public ActivityModule_ProvideMainRoomPagerAdapterFactory(
      ActivityModule module, Provider<AppCompatActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public MainRoomPagerAdapter get() {
    return provideInstance(module, activityProvider);
  }

  public static ActivityModule_ProvideMainRoomPagerAdapterFactory create(
      ActivityModule module, Provider<AppCompatActivity> activityProvider) {
    return new ActivityModule_ProvideMainRoomPagerAdapterFactory(module, activityProvider);
  }

  public static MainRoomPagerAdapter provideInstance(
      ActivityModule module, Provider<AppCompatActivity> activityProvider) {
    // A new adapter is constructed on every get(), and the activity is resolved again each time.
    return proxyProvideMainRoomPagerAdapter(module, activityProvider.get());
  }

  public static MainRoomPagerAdapter proxyProvideMainRoomPagerAdapter(
      ActivityModule instance, AppCompatActivity activity) {
    // throw null raises NullPointerException when no module was given.
    if (instance == null) {
      throw null;
    }
    // A null activity fails here on getSupportFragmentManager. The non-null check itself can only
    // pass, since new never yields null.
    return Preconditions.checkNotNull(
        new MainRoomPagerAdapter(activity.getSupportFragmentManager()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
