/*
 * Sets the fragment's one injected field, the presenter. injectMembers takes a value from the
 * provider on each call and writes it through injectMPresenter, which can also be called directly
 * with a presenter the caller already has.
 */
package com.solteren.workplace.ui.workplaceinfo.workplacedetail;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Supplies the fragment's presenter from its provider.
 */
public final class WorkplaceDetailFragment_MembersInjector implements MembersInjector<WorkplaceDetailFragment> {
  /**
   * Held as a provider, so each injection takes whatever it supplies at that moment.
   */
  public final Provider<WorkplaceDetailMvpPresenter<WorkplaceDetailMvpView>> mPresenterProvider;

  public WorkplaceDetailFragment_MembersInjector(
      Provider<WorkplaceDetailMvpPresenter<WorkplaceDetailMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WorkplaceDetailFragment> create(
      Provider<WorkplaceDetailMvpPresenter<WorkplaceDetailMvpView>> mPresenterProvider) {
    return new WorkplaceDetailFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WorkplaceDetailFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(WorkplaceDetailFragment instance,
      WorkplaceDetailMvpPresenter<WorkplaceDetailMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
