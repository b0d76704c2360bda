/*
 * Wires the event card's views into an RSVPListAdapter.ViewHolder and later releases them. The
 * constructor finds ten views by id under the row's root and writes them into the holder's public
 * fields, which the adapter's onBind then uses directly. unbind detaches the holder and nulls the
 * same ten fields. After one unbind the target is gone, so calling it again throws.
 */
package com.solteren.workplace.ui.eventlist.rsvpeventlist;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solteren.workplace.R;

public class RSVPListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  public RSVPListAdapter.ViewHolder target;

  @UiThread
  public RSVPListAdapter$ViewHolder_ViewBinding(RSVPListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.coverImageView = Utils.findOptionalViewAsType(source, R.id.cover_image_view, "field 'coverImageView'", ImageView.class);
    target.titleTextView = Utils.findOptionalViewAsType(source, R.id.title_text_view, "field 'titleTextView'", TextView.class);
    target.contentTextView = Utils.findOptionalViewAsType(source, R.id.content_text_view, "field 'contentTextView'", TextView.class);
    target.rsvpButton = Utils.findOptionalViewAsType(source, R.id.rsvp_button, "field 'rsvpButton'", Button.class);
    target.mAddToCalendarLayout = Utils.findOptionalViewAsType(source, R.id.add_to_calendar_layout, "field 'mAddToCalendarLayout'", RelativeLayout.class);
    // Plain findViewById with no type check or description string. The field is a general View, so
    // any view type at this id fits, and a missing id leaves it null.
    target.mSeaprationLine = source.findViewById(R.id.add_to_calendar_separation_line);
    target.cardView = Utils.findOptionalViewAsType(source, R.id.event_card_view, "field 'cardView'", CardView.class);
    target.locationTextView = Utils.findOptionalViewAsType(source, R.id.location_text_view, "field 'locationTextView'", TextView.class);
    target.descriptionTextView = Utils.findOptionalViewAsType(source, R.id.description_text_view, "field 'descriptionTextView'", TextView.class);
    target.mYesText = Utils.findOptionalViewAsType(source, R.id.yes_text, "field 'mYesText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RSVPListAdapter.ViewHolder target = this.target;
    // Checked before clearing, so a second unbind fails loudly instead of silently nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coverImageView = null;
    target.titleTextView = null;
    target.contentTextView = null;
    target.rsvpButton = null;
    target.mAddToCalendarLayout = null;
    target.mSeaprationLine = null;
    target.cardView = null;
    target.locationTextView = null;
    target.descriptionTextView = null;
    target.mYesText = null;
  }
}
