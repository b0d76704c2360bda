/*
 * View contract for the floor-plan screen, adding nothing to MvpView.
 */
package com.solteren.workplace.ui.rooms.floorplan;

import com.solteren.workplace.ui.base.MvpView;

public interface FloorPlanMvpView extends MvpView {
}
