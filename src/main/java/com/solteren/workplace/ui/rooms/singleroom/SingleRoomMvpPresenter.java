/*
 * Presenter operations for the single-room screen: setRoom receives the decoded room and its
 * source from setupView, and executeRoomAction runs when the book button is clicked.
 */
package com.solteren.workplace.ui.rooms.singleroom;

import com.androidnetworking.error.ANError;
import com.solteren.workplace.data.network.model.FreeSpace;
import com.solteren.workplace.di.PerActivity;
import com.solteren.workplace.ui.base.MvpPresenter;

@PerActivity
public interface SingleRoomMvpPresenter<V extends SingleRoomMvpView> extends MvpPresenter<V> {

    void executeRoomAction();

    void getErrorType(int ErrorCode, ANError anError);

    void setRoom(FreeSpace freeSpace, String source);
}
