/*
 * Sets the presenter and layout manager of an UpdateVisitorActivity from two Providers.
 * injectMembers takes one value from each provider and passes it to the matching static setter.
 * Each setter assigns the activity field directly.
 */
package com.solteren.workplace.ui.registervisitor.updateguests;

import androidx.recyclerview.widget.LinearLayoutManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdateVisitorActivity_MembersInjector
    implements MembersInjector<UpdateVisitorActivity> {
  public final Provider<UpdateVisitorMvpPresenter<UpdateVisitorMvpView>> mPresenterProvider;

  public final Provider<LinearLayoutManager> mLayoutManagerProvider;

  public UpdateVisitorActivity_MembersInjector(
      Provider<UpdateVisitorMvpPresenter<UpdateVisitorMvpView>> mPresenterProvider,
      Provider<LinearLayoutManager> mLayoutManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mLayoutManagerProvider = mLayoutManagerProvider;
  }

  public static MembersInjector<UpdateVisitorActivity> create(
      Provider<UpdateVisitorMvpPresenter<UpdateVisitorMvpView>> mPresenterProvider,
      Provider<LinearLayoutManager> mLayoutManagerProvider) {
    return new UpdateVisitorActivity_MembersInjector(mPresenterProvider, mLayoutManagerProvider);
  }

  @Override
  public void injectMembers(UpdateVisitorActivity instance) {
    // Every call asks the providers again, so whether two activities share a presenter depends on
    // how that Provider is scoped.
    injectMPresenter(instance, mPresenterProvider.get());
    injectMLayoutManager(instance, mLayoutManagerProvider.get());
  }

  public static void injectMPresenter(UpdateVisitorActivity instance,
      UpdateVisitorMvpPresenter<UpdateVisitorMvpView> mPresenter) {
    instance.presenter = mPresenter;
  }

  /**
   * Static, like injectMPresenter, so a caller can set the field without a Provider instance.
   */
  public static void injectMLayoutManager(UpdateVisitorActivity instance,
      LinearLayoutManager mLayoutManager) {
    instance.layoutManager = mLayoutManager;
  }
}
