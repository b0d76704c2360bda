/*
 * Fills the injected fields of SearchGuestActivity from four providers. injectMembers first hands
 * the analytics service to the parent activity's injector, then sets the presenter, adapter and
 * layoutManager through the static inject methods. Each provider's get is called once per
 * injection. The static methods write straight to the activity's public fields, so any one of them
 * can be used alone to set a single dependency.
 */
package com.solteren.workplace.ui.registervisitor.searchGuests;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.solteren.workplace.service.AnalyticsService;
import com.solteren.workplace.ui.tabs.TabBaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchGuestActivity_MembersInjector implements MembersInjector<SearchGuestActivity> {
  public final Provider<AnalyticsService> analyticsServiceProvider;

  public final Provider<SearchGuestMvpPresenter<SearchGuestMvpView>> mPresenterProvider;

  public final Provider<SearchGuestListAdapter> mSearchGuestListAdapterProvider;

  public final Provider<LinearLayoutManager> mLayoutManagerProvider;

  /**
   * Stores the four providers; create is a static factory that takes the same arguments in the
   * same order.
   */
  public SearchGuestActivity_MembersInjector(
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<SearchGuestMvpPresenter<SearchGuestMvpView>> mPresenterProvider,
      Provider<SearchGuestListAdapter> mSearchGuestListAdapterProvider,
      Provider<LinearLayoutManager> mLayoutManagerProvider) {
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mSearchGuestListAdapterProvider = mSearchGuestListAdapterProvider;
    this.mLayoutManagerProvider = mLayoutManagerProvider;
  }

  public static MembersInjector<SearchGuestActivity> create(
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<SearchGuestMvpPresenter<SearchGuestMvpView>> mPresenterProvider,
      Provider<SearchGuestListAdapter> mSearchGuestListAdapterProvider,
      Provider<LinearLayoutManager> mLayoutManagerProvider) {
    return new SearchGuestActivity_MembersInjector(analyticsServiceProvider, mPresenterProvider, mSearchGuestListAdapterProvider, mLayoutManagerProvider);
  }

  @Override
  public void injectMembers(SearchGuestActivity instance) {
    // The parent's analytics field is set first, then this class's own fields. The adapter set
    // here is later replaced in onCreate by a freshly built one, so the injected adapter is not
    // the one the list uses.
    TabBaseActivity_MembersInjector.injectAnalyticsService(instance, analyticsServiceProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMSearchGuestListAdapter(instance, mSearchGuestListAdapterProvider.get());
    injectMLayoutManager(instance, mLayoutManagerProvider.get());
  }

  public static void injectMPresenter(SearchGuestActivity instance,
      SearchGuestMvpPresenter<SearchGuestMvpView> mPresenter) {
    instance.presenter = mPresenter;
  }

  public static void injectMSearchGuestListAdapter(SearchGuestActivity instance,
      SearchGuestListAdapter mSearchGuestListAdapter) {
    instance.adapter = mSearchGuestListAdapter;
  }

  public static void injectMLayoutManager(SearchGuestActivity instance,
      LinearLayoutManager mLayoutManager) {
    instance.layoutManager = mLayoutManager;
  }
}
