/*
 * Fills the fragment's three injected fields. injectMembers asks each provider for a value, the
 * presenter first, then the layout manager, then the adapter, and writes each one through its
 * matching static setter. The static setters can also be called directly with values the caller
 * already has, without any provider.
 */
package com.solteren.workplace.ui.workplaceinfo;

import androidx.recyclerview.widget.LinearLayoutManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Supplies the fragment's presenter, layout manager and topic adapter from providers.
 */
public final class WorkplaceInfoFragment_MembersInjector implements MembersInjector<WorkplaceInfoFragment> {
  /**
   * The providers are kept rather than values, so each injection takes whatever they supply at
   * that moment.
   */
  public final Provider<WorkplaceInfoMvpPresenter<WorkplaceInfoMvpView>> mPresenterProvider;

  public final Provider<LinearLayoutManager> mLayoutManagerProvider;

  public final Provider<WorkplaceInfoAdapter> mWorkplaceInfoAdapterProvider;

  public WorkplaceInfoFragment_MembersInjector(
      Provider<WorkplaceInfoMvpPresenter<WorkplaceInfoMvpView>> mPresenterProvider,
      Provider<LinearLayoutManager> mLayoutManagerProvider,
      Provider<WorkplaceInfoAdapter> mWorkplaceInfoAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mLayoutManagerProvider = mLayoutManagerProvider;
    this.mWorkplaceInfoAdapterProvider = mWorkplaceInfoAdapterProvider;
  }

  public static MembersInjector<WorkplaceInfoFragment> create(
      Provider<WorkplaceInfoMvpPresenter<WorkplaceInfoMvpView>> mPresenterProvider,
      Provider<LinearLayoutManager> mLayoutManagerProvider,
      Provider<WorkplaceInfoAdapter> mWorkplaceInfoAdapterProvider) {
    // create only wraps the three providers; nothing is fetched until injectMembers runs.
    return new WorkplaceInfoFragment_MembersInjector(mPresenterProvider, mLayoutManagerProvider, mWorkplaceInfoAdapterProvider);
  }

  @Override
  public void injectMembers(WorkplaceInfoFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
    // The layout manager set here is later replaced in WorkplaceInfoFragment.setUp.
    injectMLayoutManager(instance, mLayoutManagerProvider.get());
    injectMWorkplaceInfoAdapter(instance, mWorkplaceInfoAdapterProvider.get());
  }

  public static void injectMPresenter(WorkplaceInfoFragment instance,
      WorkplaceInfoMvpPresenter<WorkplaceInfoMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMLayoutManager(WorkplaceInfoFragment instance,
      LinearLayoutManager mLayoutManager) {
    instance.mLayoutManager = mLayoutManager;
  }

  public static void injectMWorkplaceInfoAdapter(WorkplaceInfoFragment instance,
      WorkplaceInfoAdapter mWorkplaceInfoAdapter) {
    instance.mWorkplaceInfoAdapter = mWorkplaceInfoAdapter;
  }
}
