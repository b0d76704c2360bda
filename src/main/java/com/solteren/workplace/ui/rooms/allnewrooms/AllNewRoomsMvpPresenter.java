/*
 * Presenter contract for the rooms list: a call when the view is prepared, a refresh check, and
 * get/set pairs for two selected-date strings.
 */
package com.solteren.workplace.ui.rooms.allnewrooms;

import com.solteren.workplace.ui.base.MvpPresenter;

public interface AllNewRoomsMvpPresenter<V extends AllNewRoomsMvpView> extends MvpPresenter<V> {

    void onViewPrepared();

    boolean onRefreshCheck();

    String getSelectedRoomDate();

    void setSelectedRoomDate(String string);

    String getSelectedStartDateinFull();

    void setselectedStartDateinFull(String string);

}
