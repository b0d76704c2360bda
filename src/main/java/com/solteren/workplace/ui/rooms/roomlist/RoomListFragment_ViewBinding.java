/*
 * Binds RoomListFragment's RecyclerView field to the room_recycler_view id and clears it on
 * unbind. The lookup is optional, so a layout without that id leaves the field null; a second
 * unbind throws IllegalStateException.
 */
package com.solteren.workplace.ui.rooms.roomlist;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solteren.workplace.R;

public class RoomListFragment_ViewBinding implements Unbinder {
  public RoomListFragment target;

  @UiThread
  public RoomListFragment_ViewBinding(RoomListFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findOptionalViewAsType(source, R.id.room_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
