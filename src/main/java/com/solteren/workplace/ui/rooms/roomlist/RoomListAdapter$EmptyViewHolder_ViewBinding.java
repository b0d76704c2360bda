/*
 * Binds the single empty-floor layout field of RoomListAdapter.EmptyViewHolder and clears it
 * again. The constructor finds the view by id and leaves the field null if the layout lacks that
 * id. unbind sets the field back to null and throws IllegalStateException if it is called a second
 * time.
 */
package com.solteren.workplace.ui.rooms.roomlist;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solteren.workplace.R;

public class RoomListAdapter$EmptyViewHolder_ViewBinding implements Unbinder {
  public RoomListAdapter.EmptyViewHolder target;

  @UiThread
  public RoomListAdapter$EmptyViewHolder_ViewBinding(RoomListAdapter.EmptyViewHolder target,
      View source) {
    this.target = target;

    target.mEmptyFloorView = Utils.findOptionalViewAsType(source, R.id.empty_floor_view, "field 'mEmptyFloorView'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomListAdapter.EmptyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmptyFloorView = null;
  }
}
