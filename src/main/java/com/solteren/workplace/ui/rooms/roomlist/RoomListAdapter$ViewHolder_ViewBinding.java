/*
 * Binds the four views a room row shows (cover image, title, floor and availability) onto a
 * RoomListAdapter.ViewHolder, and clears them on unbind. Each lookup is optional and leaves its
 * field null when the row layout lacks that id. unbind drops the holder reference first, so a
 * repeat call throws IllegalStateException.
 */
package com.solteren.workplace.ui.rooms.roomlist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solteren.workplace.R;

public class RoomListAdapter$ViewHolder_ViewBinding implements Unbinder {
  public RoomListAdapter.ViewHolder target;

  @UiThread
  public RoomListAdapter$ViewHolder_ViewBinding(RoomListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.coverImageView = Utils.findOptionalViewAsType(source, R.id.cover_image_view, "field 'coverImageView'", ImageView.class);
    target.titleTextView = Utils.findOptionalViewAsType(source, R.id.title_text_view, "field 'titleTextView'", TextView.class);
    target.floorTextView = Utils.findOptionalViewAsType(source, R.id.floor_text_view, "field 'floorTextView'", TextView.class);
    target.availabilityTextView = Utils.findOptionalViewAsType(source, R.id.availability_text_view, "field 'availabilityTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard above catches any later call even if clearing the
    // fields were interrupted.
    this.target = null;

    target.coverImageView = null;
    target.titleTextView = null;
    target.floorTextView = null;
    target.availabilityTextView = null;
  }
}
