/*
 * Screen that serves as the floor-plan view and adds no behaviour of its own.
 */
package com.solteren.workplace.ui.rooms.floorplan;

import com.solteren.workplace.ui.base.BaseActivity;

public class FloorPlanActivity extends BaseActivity implements FloorPlanMvpView {
}
