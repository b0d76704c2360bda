/*
 * Looks up the tab layout field of a RoomListAdapter from a source view. unbind only drops the
 * adapter reference and leaves tabLayout set, and it throws IllegalStateException on a second
 * call.
 */
package com.solteren.workplace.ui.rooms.roomlist;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solteren.workplace.R;
import com.google.android.material.tabs.TabLayout;

public class RoomListAdapter_ViewBinding implements Unbinder {
  public RoomListAdapter target;

  @UiThread
  public RoomListAdapter_ViewBinding(RoomListAdapter target, View source) {
    this.target = target;

    target.tabLayout = Utils.findOptionalViewAsType(source, R.id.main_room_pager_tab_layout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomListAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
  }
}
