/*
 * Presenter contract for the floor-plan screen, tied to its view type, with no methods of its own.
 */
package com.solteren.workplace.ui.rooms.floorplan;

import com.solteren.workplace.ui.base.MvpPresenter;

public interface FloorPlanMvpPresenter<V extends FloorPlanMvpView> extends MvpPresenter<V> {
}
