/*
 * Dagger members injector for WorkplaceSupportActivity. It holds four providers, and injectMembers
 * reads each one at call time to fill the activity's public fields. The analytics service goes
 * through the tab base activity's own injector, then the presenter, adapter and layout manager are
 * set by this class's static setters, which only assign a field. The layout manager set here is
 * later replaced in onCreate before the list uses it.
 */
package com.solteren.workplace.ui.workplaceinfo;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.solteren.workplace.service.AnalyticsService;
import com.solteren.workplace.ui.tabs.TabBaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkplaceSupportActivity_MembersInjector implements MembersInjector<WorkplaceSupportActivity> {
  public final Provider<AnalyticsService> analyticsServiceProvider;

  public final Provider<WorkplaceInfoMvpPresenter<WorkplaceInfoMvpView>> mPresenterProvider;

  public final Provider<WorkplaceInfoAdapter> mWorkplaceInfoAdapterProvider;

  public final Provider<LinearLayoutManager> mLayoutManagerProvider;

  public WorkplaceSupportActivity_MembersInjector(
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<WorkplaceInfoMvpPresenter<WorkplaceInfoMvpView>> mPresenterProvider,
      Provider<WorkplaceInfoAdapter> mWorkplaceInfoAdapterProvider,
      Provider<LinearLayoutManager> mLayoutManagerProvider) {
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mWorkplaceInfoAdapterProvider = mWorkplaceInfoAdapterProvider;
    this.mLayoutManagerProvider = mLayoutManagerProvider;
  }

  @Override
  public void injectMembers(WorkplaceSupportActivity instance) {
    // The base class field is filled first, using the tab activity's injector, before this
    // screen's own fields.
    TabBaseActivity_MembersInjector.injectAnalyticsService(instance, analyticsServiceProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMWorkplaceInfoAdapter(instance, mWorkplaceInfoAdapterProvider.get());
    // This value is overwritten in onCreate by a NonScrollingLayoutManager, so only the presenter
    // and adapter set here reach the screen's list logic.
    injectMLayoutManager(instance, mLayoutManagerProvider.get());
  }

  /**
   * Builds an injector over the four providers; nothing is read from them until injectMembers
   * runs.
   */
  public static MembersInjector<WorkplaceSupportActivity> create(
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<WorkplaceInfoMvpPresenter<WorkplaceInfoMvpView>> mPresenterProvider,
      Provider<WorkplaceInfoAdapter> mWorkplaceInfoAdapterProvider,
      Provider<LinearLayoutManager> mLayoutManagerProvider) {
    return new WorkplaceSupportActivity_MembersInjector(analyticsServiceProvider, mPresenterProvider, mWorkplaceInfoAdapterProvider, mLayoutManagerProvider);
  }

  /**
   * Static so it can be called on any activity instance without an injector; it only sets the
   * presenter field.
   */
  public static void injectMPresenter(WorkplaceSupportActivity instance,
      WorkplaceInfoMvpPresenter<WorkplaceInfoMvpView> mPresenter) {
    instance.presenter = mPresenter;
  }

  public static void injectMWorkplaceInfoAdapter(WorkplaceSupportActivity instance,
                                                 WorkplaceInfoAdapter mWorkplaceInfoAdapter) {
    instance.workplaceInfoAdapter = mWorkplaceInfoAdapter;
  }

  public static void injectMLayoutManager(WorkplaceSupportActivity instance,
      LinearLayoutManager mLayoutManager) {
    instance.layoutManager = mLayoutManager;
  }
}
