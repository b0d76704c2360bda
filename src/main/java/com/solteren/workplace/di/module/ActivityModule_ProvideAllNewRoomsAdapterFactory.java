/*
 * Supplies AllNewRoomsAdapter: get routes through provideInstance to the proxy, which calls
 * ActivityModule.provideAllNewRoomsAdapter and checks that the result is non-null.
 */
package com.solteren.workplace.di.module;

import com.solteren.workplace.ui.rooms.allnewrooms.AllNewRoomsAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideAllNewRoomsAdapterFactory implements Factory<AllNewRoomsAdapter> {
  public final ActivityModule module;

  public ActivityModule_ProvideAllNewRoomsAdapterFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public AllNewRoomsAdapter get() {
    // Each call reaches the module method anew, so every get yields a separate adapter that starts
    // with two empty lists.
    return provideInstance(module);
  }

  public static AllNewRoomsAdapter provideInstance(ActivityModule module) {
    return proxyProvideAllNewRoomsAdapter(module);
  }

  public static ActivityModule_ProvideAllNewRoomsAdapterFactory create(ActivityModule module) {
    return new ActivityModule_ProvideAllNewRoomsAdapterFactory(module);
  }

  public static AllNewRoomsAdapter proxyProvideAllNewRoomsAdapter(ActivityModule instance) {
    return Preconditions.checkNotNull(instance.provideAllNewRoomsAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
