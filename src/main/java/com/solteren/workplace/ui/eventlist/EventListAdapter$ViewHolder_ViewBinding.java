/*
 * Wires the event row's views into an EventListAdapter.ViewHolder and later detaches them. The
 * constructor looks up each id in the inflated row and writes the result to the holder's matching
 * field. unbind() clears the stored holder first and then nulls all nine fields, so the holder's
 * views must not be used after unbinding. Calling unbind() twice throws IllegalStateException.
 */
package com.solteren.workplace.ui.eventlist;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solteren.workplace.R;

@SuppressWarnings("ALL")
public class EventListAdapter$ViewHolder_ViewBinding implements Unbinder {
  public EventListAdapter.ViewHolder target;

  @UiThread
  public EventListAdapter$ViewHolder_ViewBinding(EventListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each optional lookup yields null rather than throwing when the id is absent from the row
    // layout, matching the holder's @Nullable fields.
    target.titleTextView = Utils.findOptionalViewAsType(source, R.id.title_text_view, "field 'titleTextView'", TextView.class);
    target.coverImageView = Utils.findOptionalViewAsType(source, R.id.cover_image_view, "field 'coverImageView'", ImageView.class);
    target.rsvpButton = Utils.findOptionalViewAsType(source, R.id.rsvp_button, "field 'rsvpButton'", Button.class);
    target.contentTextView = Utils.findOptionalViewAsType(source, R.id.content_text_view, "field 'contentTextView'", TextView.class);
    target.descriptionTextView = Utils.findOptionalViewAsType(source, R.id.description_text_view, "field 'descriptionTextView'", TextView.class);
    target.locationTextView = Utils.findOptionalViewAsType(source, R.id.location_text_view, "field 'locationTextView'", TextView.class);
    target.mYesText = Utils.findOptionalViewAsType(source, R.id.yes_text, "field 'mYesText'", TextView.class);
    target.mAddToCalendarLayout = Utils.findOptionalViewAsType(source, R.id.add_to_calendar_layout, "field 'mAddToCalendarLayout'", RelativeLayout.class);
    // The separation line is fetched as a plain View with no type check, because the holder only
    // ever toggles its visibility; findViewById gives null when the id is missing.
    target.mSeaprationLine = source.findViewById(R.id.add_to_calendar_separation_line);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields makes any later unbind() fail fast on the check
    // above.
    this.target = null;

    target.titleTextView = null;
    target.coverImageView = null;
    target.rsvpButton = null;
    target.contentTextView = null;
    target.descriptionTextView = null;
    target.locationTextView = null;
    target.mYesText = null;
    target.mAddToCalendarLayout = null;
    target.mSeaprationLine = null;
  }
}
