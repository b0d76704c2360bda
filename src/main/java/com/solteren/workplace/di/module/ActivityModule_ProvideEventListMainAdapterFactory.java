/*
 * Supplies EventListMainAdapter: get runs provideInstance, which calls the proxy, which calls
 * ActivityModule.provideEventListMainAdapter and checks that the result is non-null.
 */
package com.solteren.workplace.di.module;

import com.solteren.workplace.ui.main.EventListMainAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideEventListMainAdapterFactory implements Factory<EventListMainAdapter> {
  public final ActivityModule module;

  public ActivityModule_ProvideEventListMainAdapterFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public EventListMainAdapter get() {
    return provideInstance(module);
  }

  public static EventListMainAdapter provideInstance(ActivityModule module) {
    return proxyProvideEventListMainAdapter(module);
  }

  public static ActivityModule_ProvideEventListMainAdapterFactory create(ActivityModule module) {
    return new ActivityModule_ProvideEventListMainAdapterFactory(module);
  }

  public static EventListMainAdapter proxyProvideEventListMainAdapter(ActivityModule instance) {
    // The module builds a new adapter on two empty lists each time, so this check does not throw
    // and each caller gets its own adapter.
    return Preconditions.checkNotNull(instance.provideEventListMainAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
