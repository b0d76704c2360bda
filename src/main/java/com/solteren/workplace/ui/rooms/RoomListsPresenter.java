/*
 * Loads room lists from the DataManager and pushes them to the attached view, logging analytics
 * about the result. getAvailableRooms shows loading first, and onRefresh skips that; both run
 * getRoomData(true). The request runs on the io scheduler, results arrive on the ui scheduler, and
 * the subscription is added to the composite disposable. Tab position and the upcoming-meeting
 * flag pass straight through to the DataManager.
 */
package com.solteren.workplace.ui.rooms;

import com.androidnetworking.error.ANError;
import com.solteren.workplace.R;
import com.solteren.workplace.data.DataManager;
import com.solteren.workplace.data.network.model.RoomList;
import com.solteren.workplace.service.AnalyticsEvent;
import com.solteren.workplace.service.AnalyticsService;
import com.solteren.workplace.ui.base.BasePresenter;
import com.solteren.workplace.utils.rx.SchedulerProvider;
import com.segment.analytics.Properties;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import timber.log.Timber;

public class RoomListsPresenter<V extends RoomListsMvpView> extends BasePresenter<V> implements RoomListsMvpPresenter<V> {

    public static final String TAG = "RoomListsPresenter";

    @Inject
    public AnalyticsService analyticsService;

    @Inject
    public RoomListsPresenter(DataManager dataManager,
                              SchedulerProvider schedulerProvider,
                              CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void getAvailableRooms() {
        if (isViewAttached()) {
            getMvpView().showLoading();
        }
        getRoomData(true);
    }



    @Override
    public int getSelectedTabPosition() {
        return getDataManager().getSelectedTabPosition();
    }

    @Override
    public void setSelectedTabPosition(int position) {
        getDataManager().setSelectedTabPosition(position);
    }

    @Override
    public boolean getUpcomingMeeting() {
        return getDataManager().getUpcomingMeetingsList();
    }

    @Override
    public boolean isRoomBooked() {
        return getDataManager().getBookedRoom() != null;
    }

    /**
     * When offline, loading is hidden and no request is made.
     */
    private void getRoomData(boolean refresh) {
        if (!getMvpView().isNetworkConnected()) {
            getMvpView().hideLoading();

            return;
        }
        getCompositeDisposable().add(
                getDataManager()
                        .getAllRoomData(refresh)
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(
                                roomList -> {
                                    // Results that arrive after the view has detached are dropped.
                                    if (!isViewAttached()) {
                                        return;
                                    }
                                    getMvpView().showRooms(roomList);
                                    getMvpView().hideLoading();

                                        // Only the first list's rooms are counted. For example,
                                        // lists of 3 and 5 rooms give 3, and no lists give 0.
                                        int roomCount = 0;
                                        if (roomList.size() > 0) {
                                            RoomList sampleRoomList = roomList.get(0);
                                            roomCount = sampleRoomList.getRooms().size();
                                        }

                                        Properties event = new Properties();
                                        event.putValue("numRoomsDisplayed", roomCount);
                                        analyticsService.logEvent(AnalyticsEvent.BookingViewSeeAll, event);

                                        // If no rooms, then send the corresponding event
                                        if (roomCount == 0) {
                                            analyticsService.logEvent(AnalyticsEvent.EmptyRoomsSellAllView);
                                        }

                                },
                                throwable -> {
                                    // On error, loading is hidden first. Offline errors are then
                                    // dropped, ANError goes to handleApiError, and any other error
                                    // shows the unknown-error dialog.
                                    if (!isViewAttached()) {
                                        return;
                                    }
                                    getMvpView().hideLoading();

                                    if (!getMvpView().isNetworkConnected()) {
                                        return;
                                    }
                                    if (throwable instanceof ANError) {
                                        ANError anError = (ANError) throwable;
                                        Timber.d("it is ERROR in getroomdata  in roomlistpresenter %s", anError.getErrorDetail());
                                        handleApiError(anError);
                                    } else {
                                        Timber.d("getRoomData unknown");
                                        Timber.d("it is ERROR in unknown in getroomdata  in roomlistpresenter");

                                        getMvpView().showDialog(R.string.unknown_error, R.string.unknown_error_message);
                                    }
                                }
                        ));

    }

    /**
     * Fetches the same way as getAvailableRooms but without calling showLoading first.
     */
    @Override
    public void onRefresh() {
        getRoomData(true);
    }
}
