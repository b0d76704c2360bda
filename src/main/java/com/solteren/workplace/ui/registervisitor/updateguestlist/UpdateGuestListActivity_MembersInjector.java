/*
 * Dagger MembersInjector that fills the activity's two @Inject fields, presenter and
 * layoutManager, from their providers. injectMembers asks each provider for a value on every call
 * and assigns the presenter first. The static inject methods let a caller set one field directly.
 */
package com.solteren.workplace.ui.registervisitor.updateguestlist;

import androidx.recyclerview.widget.LinearLayoutManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdateGuestListActivity_MembersInjector
    implements MembersInjector<UpdateGuestListActivity> {
  public final Provider<UpdateGuestListMvpPresenter<UpdateGuestListMvpView>> mPresenterProvider;

  public final Provider<LinearLayoutManager> mLayoutManagerProvider;

  public UpdateGuestListActivity_MembersInjector(
      Provider<UpdateGuestListMvpPresenter<UpdateGuestListMvpView>> mPresenterProvider,
      Provider<LinearLayoutManager> mLayoutManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mLayoutManagerProvider = mLayoutManagerProvider;
  }

  public static MembersInjector<UpdateGuestListActivity> create(
      Provider<UpdateGuestListMvpPresenter<UpdateGuestListMvpView>> mPresenterProvider,
      Provider<LinearLayoutManager> mLayoutManagerProvider) {
    return new UpdateGuestListActivity_MembersInjector(mPresenterProvider, mLayoutManagerProvider);
  }

  @Override
  public void injectMembers(UpdateGuestListActivity instance) {
    // Whether get returns a new or shared instance depends on the provider; onCreate later
    // replaces the layout manager set here.
    injectMPresenter(instance, mPresenterProvider.get());
    injectMLayoutManager(instance, mLayoutManagerProvider.get());
  }

  public static void injectMPresenter(UpdateGuestListActivity instance,
      UpdateGuestListMvpPresenter<UpdateGuestListMvpView> mPresenter) {
    instance.presenter = mPresenter;
  }

  public static void injectMLayoutManager(UpdateGuestListActivity instance,
      LinearLayoutManager mLayoutManager) {
    instance.layoutManager = mLayoutManager;
  }
}
