/*
 * Binds the sticky header title of UpcomingGuestListAdapter.HeaderViewHolder and releases it as a
 * ButterKnife Unbinder. The constructor resolves the title by id into the holder's
 * messageTextView. unbind clears that field and the target, and throws if they were already
 * cleared. Lookups are optional, so a missing id yields null rather than an exception.
 */
package com.solteren.workplace.ui.registervisitor.upcomingGuests;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solteren.workplace.R;

public class UpcomingGuestListAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  public UpcomingGuestListAdapter.HeaderViewHolder target;

  @UiThread
  public UpcomingGuestListAdapter$HeaderViewHolder_ViewBinding(
      UpcomingGuestListAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    target.messageTextView = Utils.findOptionalViewAsType(source, R.id.sticky_header_title, "field 'messageTextView'", TextView.class);
    TextView numberOfGuests = Utils.findOptionalViewAsType(source, R.id.number_of_guests, "field 'mNumberofGuests'", TextView.class);
    TextView shortNoticeRegistration = Utils.findOptionalViewAsType(source, R.id.short_notice_registration, "field 'mShortNoticeRegistration'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpcomingGuestListAdapter.HeaderViewHolder target = this.target;
    // Guards against calling unbind twice on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageTextView = null;
  }
}
