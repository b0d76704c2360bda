/*
 * Provides a SchedulerProvider by building a new AppSchedulerProvider on every get(), after
 * checking that the module is non-null; unlike its sibling factories, it takes no provider
 * dependencies.
 */
package com.solteren.workplace.di.module;

import com.solteren.workplace.utils.rx.AppSchedulerProvider;
import com.solteren.workplace.utils.rx.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideSchedulerProviderFactory implements Factory<SchedulerProvider> {
  public final ActivityModule module;

  /**
   * The module is only null-checked in the proxy method, and no state of it feeds the result.
   */
  public ActivityModule_ProvideSchedulerProviderFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public SchedulerProvider get() {
    return provideInstance(module);
  }

  public static ActivityModule_ProvideSchedulerProviderFactory create(ActivityModule module) {
    return new ActivityModule_ProvideSchedulerProviderFactory(module);
  }

  public static SchedulerProvider provideInstance(ActivityModule module) {
    return proxyProvideSchedulerProvider(module);
  }

  public static SchedulerProvider proxyProvideSchedulerProvider(ActivityModule instance) {
    if (instance == null) {
      // throw null raises a NullPointerException when the module is absent.
      throw null;
    }
    // Each call returns a separate AppSchedulerProvider, because none is stored between calls.
    return Preconditions.checkNotNull(new AppSchedulerProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
