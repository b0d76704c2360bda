/*
 * Loads the rooms on one floor and hands them to the attached view, checking connectivity first
 * and turning failures into dialogs. The request runs on the io scheduler and its result arrives
 * on the ui scheduler. The subscription is added to the composite disposable held by the base
 * presenter.
 */
package com.solteren.workplace.ui.rooms.roomlist;

import com.androidnetworking.error.ANError;
import com.solteren.workplace.R;
import com.solteren.workplace.data.DataManager;
import com.solteren.workplace.ui.base.BasePresenter;
import com.solteren.workplace.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import timber.log.Timber;

public class RoomListPresenter<V extends RoomListMvpView> extends BasePresenter<V>
        implements RoomListMvpPresenter<V> {
    @Inject
    public RoomListPresenter(DataManager dataManager,
                             SchedulerProvider schedulerProvider,
                             CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);

    }

    @Override
    public void getRoomDataForFloor(int floor) {
        // With no connection no request is made, and the view only gets the no-internet dialog.
        if (!getMvpView().isNetworkConnected()) {
            getMvpView().showDialog(R.string.no_internet, R.string.no_internet_body);
            return;
        }
        // The subscription goes into the composite disposable so the base presenter can dispose of
        // it along with its other work. Both callbacks still check that a view is attached,
        // because a result can arrive after the view has gone.
        getCompositeDisposable().add(
                getDataManager().getRoomDataForFloor(floor)
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(response -> {
                            if (!isViewAttached()) {
                                return;
                            }
                            // A null response or a null room list is ignored, so the view keeps
                            // what it showed before.
                            if (response != null && response.getRooms() != null) {
                                getMvpView().updateRoom(response.getRooms());
                            }
                        }, throwable -> {
                            if (!isViewAttached()) {
                                return;
                            }
                            // A failure while offline is reported as missing internet rather than
                            // as an API or unknown error, so connectivity is checked again before
                            // the throwable is examined.
                            if (!getMvpView().isNetworkConnected()) {
                                getMvpView().showDialog(R.string.no_internet, R.string.no_internet_body);
                                return;
                            }
                            // Errors from the network library go to the base presenter's
                            // handleApiError, and any other throwable falls through to the generic
                            // unknown-error dialog.
                            if (throwable instanceof ANError) {
                                ANError anError = (ANError) throwable;
                                Timber.d("it is ERROR in getroomdataforfloor  in Roomlistpresenter:%s", anError.getErrorDetail());
                                handleApiError(anError);
                                return;
                            }
                            Timber.tag("roomerrortest").d("getRoomData unknown");
                            Timber.d("it is ERROR in unknown in getroomdataforfloor  in Roomlistpresenter:");
                            getMvpView().showDialog(R.string.unknown_error, R.string.unknown_error_message);
                        }));

    }
}
