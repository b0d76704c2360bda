/*
 * Supplies EventListAdapter: create stores the module, and every get runs provideInstance, then
 * the proxy, then ActivityModule.provideEventListAdapter, with a null check on the way out.
 */
package com.solteren.workplace.di.module;

import com.solteren.workplace.ui.eventlist.EventListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideEventListAdapterFactory implements Factory<EventListAdapter> {
  public final ActivityModule module;

  public ActivityModule_ProvideEventListAdapterFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public EventListAdapter get() {
    // Nothing is cached, so two injection points receive two adapters, each built on its own pair
    // of empty lists.
    return provideInstance(module);
  }

  public static EventListAdapter provideInstance(ActivityModule module) {
    return proxyProvideEventListAdapter(module);
  }

  public static ActivityModule_ProvideEventListAdapterFactory create(ActivityModule module) {
    return new ActivityModule_ProvideEventListAdapterFactory(module);
  }

  public static EventListAdapter proxyProvideEventListAdapter(ActivityModule instance) {
    return Preconditions.checkNotNull(instance.provideEventListAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
