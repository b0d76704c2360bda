/*
 * Finds the fragment's views by id in the inflated layout and assigns them to its @BindView
 * fields. Each lookup is optional, so a missing id leaves the field null instead of throwing. The
 * target is kept so that unbind can null the view fields, which lets those views be
 * garbage-collected after the view is destroyed.
 */
package com.solteren.workplace.ui.rooms;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solteren.workplace.R;
import com.google.android.material.tabs.TabLayout;

public class RoomListsFragment_ViewBinding implements Unbinder {
  public RoomListsFragment target;

  @UiThread
  public RoomListsFragment_ViewBinding(RoomListsFragment target, View source) {
    this.target = target;

    target.mToolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mViewPager = Utils.findOptionalViewAsType(source, R.id.room_lists_view_pager, "field 'mViewPager'", ViewPager.class);
    target.mRefresh = Utils.findOptionalViewAsType(source, R.id.room_lists_refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    target.mTabLayout = Utils.findOptionalViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.noNetworkLayout = Utils.findOptionalViewAsType(source, R.id.no_network_layout, "field 'noNetworkLayout'", LinearLayout.class);
    target.mNetworkRetryButton = Utils.findOptionalViewAsType(source, R.id.network_retry, "field 'mNetworkRetryButton'", AppCompatButton.class);
    target.mUpcomingMeetingListButton = Utils.findOptionalViewAsType(source, R.id.upcoming_meeting_list, "field 'mUpcomingMeetingListButton'", Button.class);
    LinearLayout dynamicContent = Utils.findOptionalViewAsType(source, R.id.dynamicContent, "field 'mDynamicContent'", LinearLayout.class);
    LinearLayout bottomNavBar = Utils.findOptionalViewAsType(source, R.id.bottomNavBar, "field 'mBottomNavBar'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomListsFragment target = this.target;
    // A null target marks that unbind has already run. Clearing it before the fields makes a
    // second call fail with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mRefresh = null;
    target.mTabLayout = null;
    target.noNetworkLayout = null;
    target.mNetworkRetryButton = null;
    target.mUpcomingMeetingListButton = null;
  }
}
