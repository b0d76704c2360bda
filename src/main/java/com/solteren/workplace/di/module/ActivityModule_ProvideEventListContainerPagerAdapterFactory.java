/*
 * Supplies EventListContainerPagerAdapter from the activity. On each get it pulls an
 * AppCompatActivity from activityProvider, hands it to
 * ActivityModule.provideEventListContainerPagerAdapter and checks the result for null. The adapter
 * is built on that activity's support fragment manager, so its pages go into that manager.
 */
package com.solteren.workplace.di.module;

import androidx.appcompat.app.AppCompatActivity;

import com.solteren.workplace.ui.eventlist.maineventcontainer.EventListContainerPagerAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideEventListContainerPagerAdapterFactory implements Factory<EventListContainerPagerAdapter> {
  public final ActivityModule module;

  /**
   * Read on every get, so the activity is looked up at injection time rather than when the factory
   * is created.
   */
  public final Provider<AppCompatActivity> activityProvider;

  public ActivityModule_ProvideEventListContainerPagerAdapterFactory(ActivityModule module,
      Provider<AppCompatActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public EventListContainerPagerAdapter get() {
    return provideInstance(module, activityProvider);
  }

  public static EventListContainerPagerAdapter provideInstance(ActivityModule module,
      Provider<AppCompatActivity> activityProvider) {
    // If activityProvider yields null, the getSupportFragmentManager call inside the module throws
    // before the null check is reached.
    return proxyProvideEventListContainerPagerAdapter(module, activityProvider.get());
  }

  public static ActivityModule_ProvideEventListContainerPagerAdapterFactory create(
      ActivityModule module, Provider<AppCompatActivity> activityProvider) {
    return new ActivityModule_ProvideEventListContainerPagerAdapterFactory(module, activityProvider);
  }

  public static EventListContainerPagerAdapter proxyProvideEventListContainerPagerAdapter(
      ActivityModule instance, AppCompatActivity appCompatActivity) {
    return Preconditions.checkNotNull(instance.provideEventListContainerPagerAdapter(appCompatActivity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
