/*
 * Connects a HeaderViewHolder to the title text and parent layout of a sticky header row and later
 * disconnects them. Lookups use Utils.findOptionalViewAsType, so a missing id leaves the field
 * null rather than failing. unbind may run once: it drops the target before nulling the two
 * fields, and a repeated call throws IllegalStateException.
 */
package com.solteren.workplace.ui.rooms.upcomingmeetings;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solteren.workplace.R;

public class UpcomingMeetingsAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  public UpcomingMeetingsAdapter.HeaderViewHolder target;

  @UiThread
  public UpcomingMeetingsAdapter$HeaderViewHolder_ViewBinding(
      UpcomingMeetingsAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    target.messageTextView = Utils.findOptionalViewAsType(source, R.id.sticky_header_title, "field 'messageTextView'", TextView.class);
    TextView numberOfGuestsView = Utils.findOptionalViewAsType(source, R.id.number_of_guests, "field 'mNumberofGuests'", TextView.class);
    target.mParentHeader = Utils.findOptionalViewAsType(source, R.id.parent_sticky_header, "field 'mParentHeader'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpcomingMeetingsAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageTextView = null;
    target.mParentHeader = null;
  }
}
