/*
 * Binds the activity's four optional view fields by id and clears them again on unbind. The
 * one-argument constructor uses the window's decor view as the root, so it should only be used
 * once the activity's content is set. Each lookup uses the optional variant, which leaves a field
 * null when its id is absent from the view tree.
 */
package com.solteren.workplace.ui.eventlist.maineventcontainer;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solteren.workplace.R;
import com.google.android.material.tabs.TabLayout;

public class EventListContainerActivity_ViewBinding implements Unbinder {
  public EventListContainerActivity target;

  @UiThread
  public EventListContainerActivity_ViewBinding(EventListContainerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EventListContainerActivity_ViewBinding(EventListContainerActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findOptionalViewAsType(source, R.id.event_pager_tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findOptionalViewAsType(source, R.id.event_pager_container, "field 'viewPager'", ViewPager.class);
    target.mRefresh = Utils.findOptionalViewAsType(source, R.id.events_list_refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    target.mDynamicContent = Utils.findOptionalViewAsType(source, R.id.dynamicContent, "field 'mDynamicContent'", LinearLayout.class);
    LinearLayout mBottomNavBar = Utils.findOptionalViewAsType(source, R.id.bottomNavBar, "field 'mBottomNavBar'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventListContainerActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views once the binding is
    // released.
    target.tabLayout = null;
    target.viewPager = null;
    target.mRefresh = null;
    target.mDynamicContent = null;
  }
}
