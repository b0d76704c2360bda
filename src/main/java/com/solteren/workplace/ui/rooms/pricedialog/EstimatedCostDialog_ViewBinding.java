/*
 * Connects EstimatedCostDialog's five text-view fields to views in an inflated layout, and clears
 * them again. The constructor looks up each id in the source view and writes the result into the
 * dialog. unbind nulls those fields and drops the dialog reference, so it can succeed only once
 * per binding.
 */
package com.solteren.workplace.ui.rooms.pricedialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solteren.workplace.R;

public class EstimatedCostDialog_ViewBinding implements Unbinder {
  public EstimatedCostDialog target;

  @UiThread
  public EstimatedCostDialog_ViewBinding(EstimatedCostDialog target, View source) {
    this.target = target;

    // findOptionalViewAsType returns null instead of throwing when the id is absent, which matches
    // the fields' @Nullable mark.
    target.mSelectedRoomName = Utils.findOptionalViewAsType(source, R.id.selected_room_name, "field 'mSelectedRoomName'", TextView.class);
    target.mSelectedRoomTotalCost = Utils.findOptionalViewAsType(source, R.id.selected_room_total_cost, "field 'mSelectedRoomTotalCost'", TextView.class);
    target.mSelectedRoomTime = Utils.findOptionalViewAsType(source, R.id.total_time, "field 'mSelectedRoomTime'", TextView.class);
    target.mCalculatedCost = Utils.findOptionalViewAsType(source, R.id.calculated_cost, "field 'mCalculatedCost'", TextView.class);
    target.mTotalCost = Utils.findOptionalViewAsType(source, R.id.estimated_total_cost, "field 'mTotalCost'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EstimatedCostDialog target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSelectedRoomName = null;
    target.mSelectedRoomTotalCost = null;
    target.mSelectedRoomTime = null;
    target.mCalculatedCost = null;
    target.mTotalCost = null;
  }
}
