/*
 * Supplies LinearLayoutManager: get takes an AppCompatActivity from activityProvider and passes it
 * to ActivityModule.provideLinearLayoutManager, which constructs a manager on it; the result is
 * then checked for null.
 */
package com.solteren.workplace.di.module;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideLinearLayoutManagerFactory implements Factory<LinearLayoutManager> {
  public final ActivityModule module;

  /**
   * Queried each time get runs; the factory stores the provider, not an activity.
   */
  public final Provider<AppCompatActivity> activityProvider;

  public ActivityModule_ProvideLinearLayoutManagerFactory(ActivityModule module,
      Provider<AppCompatActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public LinearLayoutManager get() {
    // Returns a new manager on each call, which matters because a RecyclerView rejects a layout
    // manager already attached to another one.
    return provideInstance(module, activityProvider);
  }

  public static LinearLayoutManager provideInstance(ActivityModule module,
      Provider<AppCompatActivity> activityProvider) {
    return proxyProvideLinearLayoutManager(module, activityProvider.get());
  }

  public static ActivityModule_ProvideLinearLayoutManagerFactory create(ActivityModule module,
      Provider<AppCompatActivity> activityProvider) {
    return new ActivityModule_ProvideLinearLayoutManagerFactory(module, activityProvider);
  }

  public static LinearLayoutManager proxyProvideLinearLayoutManager(ActivityModule instance,
      AppCompatActivity appCompatActivity) {
    return Preconditions.checkNotNull(instance.provideLinearLayoutManager(appCompatActivity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
