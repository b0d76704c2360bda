/*
 * Supplies CompositeDisposable: get delegates through provideInstance and the proxy to
 * ActivityModule.provideCompositeDisposable, then checks that the result is non-null.
 */
package com.solteren.workplace.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class ActivityModule_ProvideCompositeDisposableFactory implements Factory<CompositeDisposable> {
  public final ActivityModule module;

  public ActivityModule_ProvideCompositeDisposableFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    // Nothing is cached, so each get returns a distinct empty container, and disposing one leaves
    // the others usable.
    return provideInstance(module);
  }

  public static CompositeDisposable provideInstance(ActivityModule module) {
    return proxyProvideCompositeDisposable(module);
  }

  public static ActivityModule_ProvideCompositeDisposableFactory create(ActivityModule module) {
    return new ActivityModule_ProvideCompositeDisposableFactory(module);
  }

  public static CompositeDisposable proxyProvideCompositeDisposable(ActivityModule instance) {
    // The module method always returns a newly constructed container, so this check does not
    // throw.
    return Preconditions.checkNotNull(instance.provideCompositeDisposable(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
