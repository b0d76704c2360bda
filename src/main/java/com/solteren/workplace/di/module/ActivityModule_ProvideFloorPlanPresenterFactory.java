/*
 * Yields FloorPlanMvpPresenter values by asking presenterProvider for a FloorPlanPresenter on each
 * get. The presenter is returned through ActivityModule.provideFloorPlanPresenter, which adds
 * nothing but the interface type. A null from the provider becomes a NullPointerException at the
 * final check.
 */
package com.solteren.workplace.di.module;

import com.solteren.workplace.ui.rooms.floorplan.FloorPlanMvpPresenter;
import com.solteren.workplace.ui.rooms.floorplan.FloorPlanMvpView;
import com.solteren.workplace.ui.rooms.floorplan.FloorPlanPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideFloorPlanPresenterFactory implements Factory<FloorPlanMvpPresenter<FloorPlanMvpView>> {
  public final ActivityModule module;

  /**
   * Stored rather than resolved in the constructor, so the graph can be wired before any presenter
   * is built.
   */
  public final Provider<FloorPlanPresenter<FloorPlanMvpView>> presenterProvider;

  public ActivityModule_ProvideFloorPlanPresenterFactory(ActivityModule module,
      Provider<FloorPlanPresenter<FloorPlanMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public FloorPlanMvpPresenter<FloorPlanMvpView> get() {
    return provideInstance(module, presenterProvider);
  }

  public static FloorPlanMvpPresenter<FloorPlanMvpView> provideInstance(ActivityModule module,
      Provider<FloorPlanPresenter<FloorPlanMvpView>> presenterProvider) {
    // The provider is consulted here, once per get, before the module method runs; a new or shared
    // presenter is whatever that provider returns.
    return proxyProvideFloorPlanPresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideFloorPlanPresenterFactory create(ActivityModule module,
      Provider<FloorPlanPresenter<FloorPlanMvpView>> presenterProvider) {
    return new ActivityModule_ProvideFloorPlanPresenterFactory(module, presenterProvider);
  }

  public static FloorPlanMvpPresenter<FloorPlanMvpView> proxyProvideFloorPlanPresenter(
      ActivityModule instance, FloorPlanPresenter<FloorPlanMvpView> presenter) {
    return Preconditions.checkNotNull(instance.provideFloorPlanPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
