/*
 * Binds MainRoomActivity's view fields by id from a root view and clears them on unbind. Each
 * lookup is optional, so a missing view leaves its field null instead of failing, and unbind may
 * be called only once.
 */
package com.solteren.workplace.ui.rooms.mainroomcontroller;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solteren.workplace.R;
import com.solteren.workplace.utils.CustomViewPager;
import com.google.android.material.tabs.TabLayout;

public class MainRoomActivity_ViewBinding implements Unbinder {
  public MainRoomActivity target;

  @UiThread
  public MainRoomActivity_ViewBinding(MainRoomActivity target) {
    // Uses the window's decor view as the root, so views anywhere in the activity, including the
    // inflated pager layout, can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainRoomActivity_ViewBinding(MainRoomActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findOptionalViewAsType(source, R.id.main_room_pager_tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findOptionalViewAsType(source, R.id.main_room_pager_container, "field 'viewPager'", CustomViewPager.class);
    target.mDynamicContent = Utils.findOptionalViewAsType(source, R.id.dynamicContent, "field 'mDynamicContent'", LinearLayout.class);
    Utils.findOptionalViewAsType(source, R.id.bottomNavBar, "field 'mBottomNavBar'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainRoomActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the references so the bound views are no longer held through the activity's fields.
    target.tabLayout = null;
    target.viewPager = null;
    target.mDynamicContent = null;
  }
}
