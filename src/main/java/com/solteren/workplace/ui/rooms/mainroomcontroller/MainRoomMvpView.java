/*
 * View contract for the rooms pager screen, adding nothing to MvpView.
 */
package com.solteren.workplace.ui.rooms.mainroomcontroller;

import com.solteren.workplace.ui.base.MvpView;

public interface MainRoomMvpView extends MvpView {
}
