/*
 * Dagger members injector for the activity: it keeps one provider per injected field and, in
 * injectMembers, writes each provided value into that field. The analytics service goes through
 * the base class injector, and the presenter and layout manager through the static methods here,
 * which assign the public fields directly. Each provider's get() is called once per injectMembers
 * call, so whether an instance is new or shared depends on that provider. create builds the
 * injector from the three providers in the same order as the constructor.
 */
package com.solteren.workplace.ui.registervisitor.upcomingGuests;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.solteren.workplace.service.AnalyticsService;
import com.solteren.workplace.ui.tabs.TabBaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpcomingGuestListActivity_MembersInjector
        implements MembersInjector<UpcomingGuestListActivity> {
    public final Provider<AnalyticsService> analyticsServiceProvider;

    public final Provider<UpcomingGuestListMvpPresenter<UpcomingGuestListMvpView>> mPresenterProvider;

    public final Provider<LinearLayoutManager> mLayoutManagerProvider;

    public UpcomingGuestListActivity_MembersInjector(Provider<AnalyticsService> analyticsServiceProvider,
                                                     Provider<UpcomingGuestListMvpPresenter<UpcomingGuestListMvpView>> mPresenterProvider, Provider<LinearLayoutManager> mLayoutManagerProvider) {
        this.analyticsServiceProvider = analyticsServiceProvider;
        this.mPresenterProvider = mPresenterProvider;
        this.mLayoutManagerProvider = mLayoutManagerProvider;
    }

    @Override
    public void injectMembers(UpcomingGuestListActivity instance) {
        // Fields of the base class are filled first, then those of this activity.
        TabBaseActivity_MembersInjector.injectAnalyticsService(instance, analyticsServiceProvider.get());
        injectMPresenter(instance, mPresenterProvider.get());
        injectMLayoutManager(instance, mLayoutManagerProvider.get());
    }

    public static MembersInjector<UpcomingGuestListActivity> create(
            Provider<AnalyticsService> analyticsServiceProvider,
            Provider<UpcomingGuestListMvpPresenter<UpcomingGuestListMvpView>> mPresenterProvider, Provider<LinearLayoutManager> mLayoutManagerProvider) {
        return new UpcomingGuestListActivity_MembersInjector(analyticsServiceProvider,
                mPresenterProvider, mLayoutManagerProvider);
    }

    public static void injectMPresenter(UpcomingGuestListActivity instance,
                                        UpcomingGuestListMvpPresenter<UpcomingGuestListMvpView> mPresenter) {
        instance.presenter = mPresenter;
    }

    public static void injectMLayoutManager(UpcomingGuestListActivity instance, LinearLayoutManager layoutManager){
        instance.layoutManager = layoutManager;
    }
}
