/*
 * Presenter for the rooms pager screen. The selected tab position is kept in the DataManager
 * rather than in the presenter, so the position the activity stores on a tab tap is the one it
 * reads back in onResume.
 */
package com.solteren.workplace.ui.rooms.mainroomcontroller;

import com.solteren.workplace.data.DataManager;
import com.solteren.workplace.ui.base.BasePresenter;
import com.solteren.workplace.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class MainRoomPresenter<V extends MainRoomMvpView>
        extends BasePresenter<V>
        implements MainRoomMvpPresenter<V>  {

    @Inject
    public MainRoomPresenter(DataManager dataManager,
                              SchedulerProvider schedulerProvider, CompositeDisposable disposable) {
        super(dataManager, schedulerProvider, disposable);
    }


    @Override
    public void setSelectedRoomsTabPosition(int position) {
        getDataManager().setSelectedRoomsTabPosition(position);
    }

    @Override
    public int getSelectedRoomsTabPosition() {
        return getDataManager().getSelectedRoomsTabPosition();
    }
}
