/*
 * Binds the support activity's views to its fields by id and clears them again. Each lookup is
 * optional, so a layout that lacks an id leaves that field null instead of failing. The view type
 * is checked at bind time, and the manager image must be a RoundedImageView. unbind sets every
 * field and the target to null so the activity's views can be released, and it may run only once.
 */
package com.solteren.workplace.ui.workplaceinfo;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solteren.workplace.R;
import com.solteren.workplace.ui.custom.RoundedImageView;
import com.google.android.material.appbar.AppBarLayout;

public class WorkplaceSupportActivity_ViewBinding implements Unbinder {
  public WorkplaceSupportActivity target;

  @UiThread
  public WorkplaceSupportActivity_ViewBinding(WorkplaceSupportActivity target) {
    // Views are looked up from the window's decor view, so this must run after the activity's
    // content view is set; otherwise every optional field comes out null.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkplaceSupportActivity_ViewBinding(WorkplaceSupportActivity target, View source) {
    this.target = target;

    target.mWorkplaceLocation = Utils.findOptionalViewAsType(source, R.id.workplace_location, "field 'mWorkplaceLocation'", TextView.class);
    target.mRecyclerView = Utils.findOptionalViewAsType(source, R.id.workplace_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mWorkplaceManagerTitle = Utils.findOptionalViewAsType(source, R.id.workplace_manager_title, "field 'mWorkplaceManagerTitle'", TextView.class);
    target.mWorkplaceManagerEmail = Utils.findOptionalViewAsType(source, R.id.workplace_manager_email, "field 'mWorkplaceManagerEmail'", TextView.class);
    target.mWorkplaceLocationTop = Utils.findOptionalViewAsType(source, R.id.workplace_location_top, "field 'mWorkplaceLocationTop'", TextView.class);
    target.mWorkplaceManagerImage = Utils.findOptionalViewAsType(source, R.id.workplace_manager_image, "field 'mWorkplaceManagerImage'", RoundedImageView.class);
    target.mWorkplaceCompleteLocation = Utils.findOptionalViewAsType(source, R.id.workplace_complete_location, "field 'mWorkplaceCompleteLocation'", TextView.class);
    target.mNestedScrollview = Utils.findOptionalViewAsType(source, R.id.workplace_info_scrollview, "field 'mNestedScrollview'", NestedScrollView.class);
    target.appBarLayout = Utils.findOptionalViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.viewRotationSchedule = Utils.findOptionalViewAsType(source, R.id.view_rotation_schedule, "field 'viewRotationSchedule'", LinearLayout.class);
    target.mDynamicContent = Utils.findOptionalViewAsType(source, R.id.dynamicContent, "field 'mDynamicContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkplaceSupportActivity target = this.target;
    // A second unbind finds the target already null and throws, which treats a double unbind as a
    // caller error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind fails at the check above.
    this.target = null;

    target.mWorkplaceLocation = null;
    target.mRecyclerView = null;
    target.mWorkplaceManagerTitle = null;
    target.mWorkplaceManagerEmail = null;
    target.mWorkplaceLocationTop = null;
    target.mWorkplaceManagerImage = null;
    target.mWorkplaceCompleteLocation = null;
    target.mNestedScrollview = null;
    target.appBarLayout = null;
    target.viewRotationSchedule = null;
    target.mDynamicContent = null;
  }
}
