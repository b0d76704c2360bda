/*
 * Presenter for the events container: it loads the current user's RSVP events once the view is
 * prepared and persists the selected tab index through DataManager. The request runs on the io
 * scheduler, its result is handled on the ui scheduler, and the subscription is kept in the
 * CompositeDisposable handed to the base class. Both callbacks do nothing if the view has detached
 * meanwhile; otherwise they hide the loading overlay.
 */
package com.solteren.workplace.ui.eventlist.maineventcontainer;

import com.androidnetworking.error.ANError;
import com.solteren.workplace.data.DataManager;
import com.solteren.workplace.data.prefs.AppPreferencesHelper;
import com.solteren.workplace.service.AnalyticsEvent;
import com.solteren.workplace.service.AnalyticsService;
import com.solteren.workplace.ui.base.BasePresenter;
import com.solteren.workplace.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import timber.log.Timber;

public class EventListContainerPresenter<V extends EventListContainerMvpView> extends BasePresenter<V> implements EventListContainerMvpPresenter<V> {
    /**
     * Filled by field injection after construction, so it is still null while the constructor
     * runs.
     */
    @Inject
    public AnalyticsService analyticsService;

    @Inject
    public EventListContainerPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public int getSelectedEventTabPosition() {
        return getDataManager().getSelectedEventTabPosition();
    }

    @Override
    public void onViewPrepared() {

        getMvpView().showLoading();
        // The user id is read from the preferences singleton at call time, not when the presenter
        // is created.
        getCompositeDisposable().add(getDataManager().getRSVPEventsApiCall(AppPreferencesHelper.getInstance().getCurrentUserId())
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(allRSVPEvents -> {
                            if (!isViewAttached()) {
                                return;
                            }
                            Timber.tag("resultvalue").d("it is:%s", allRSVPEvents.getTotalResults());

                            getMvpView().hideLoading();
                            // The analytics event is logged only on success, and only while a view
                            // is attached.
                            analyticsService.logEvent(AnalyticsEvent.EventsViewAllContentScreen);

                        }
                        , error -> {
                            if (!isViewAttached()) {
                                return;
                            } else {
                                Timber.d("EventList Container onViewPrepared error");
                                getMvpView().hideLoading();
                                // Only ANError failures reach handleApiError; any other error just
                                // hides the loading overlay after the debug log.
                                if (error instanceof ANError) {
                                    ANError anError = (ANError) error;
                                    Timber.d("it is ERROR in onViewPrepared in getRSVPEventsApiCall:%s", anError.getErrorDetail());
                                    handleApiError(anError);
                                }
                            }
                        }
                )
        );

    }

    @Override
    public void setSelectedEventTabPosition(int position) {
        getDataManager().setSelectedEventTabPosition(position);
    }
}
