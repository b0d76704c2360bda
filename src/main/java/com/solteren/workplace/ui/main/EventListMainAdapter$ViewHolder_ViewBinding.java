/*
 * Binds the views of one event card to EventListMainAdapter.ViewHolder. The constructor finds each
 * view by id in the source view and assigns it to the holder's matching public field. unbind then
 * nulls those fields so the holder stops referring to the view tree. The constructor must come
 * first, and unbind may be called at most once.
 */
package com.solteren.workplace.ui.main;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solteren.workplace.R;

public class EventListMainAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. A null value here means the bindings were already released.
   */
  public EventListMainAdapter.ViewHolder target;

  @UiThread
  public EventListMainAdapter$ViewHolder_ViewBinding(EventListMainAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is optional, so a layout that lacks one of these ids leaves that field null
    // instead of failing. A view found with an id but of a different type than the one named is
    // rejected by the lookup.
    target.coverImageView = Utils.findOptionalViewAsType(source, R.id.cover_image_view, "field 'coverImageView'", ImageView.class);
    target.contentTextView = Utils.findOptionalViewAsType(source, R.id.content_text_view, "field 'contentTextView'", TextView.class);
    target.titleTextView = Utils.findOptionalViewAsType(source, R.id.title_text_view, "field 'titleTextView'", TextView.class);
    target.rsvpButton = Utils.findOptionalViewAsType(source, R.id.rsvp_button, "field 'rsvpButton'", Button.class);
    target.mCardContainer = Utils.findOptionalViewAsType(source, R.id.event_card_container, "field 'mCardContainer'", RelativeLayout.class);
    target.locationTextView = Utils.findOptionalViewAsType(source, R.id.location_text_view, "field 'locationTextView'", TextView.class);
    target.descriptionTextView = Utils.findOptionalViewAsType(source, R.id.description_text_view, "field 'descriptionTextView'", TextView.class);
    LinearLayout layout = Utils.findOptionalViewAsType(source, R.id.card_view_linear_container, "field 'mCardViewContainer'", LinearLayout.class);
    target.mYesText = Utils.findOptionalViewAsType(source, R.id.yes_text, "field 'mYesText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventListMainAdapter.ViewHolder target = this.target;
    // Guards against unbinding twice. After this check the target is detached first, so a repeated
    // call sees null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The views are cleared field by field so the holder no longer keeps any view of the card
    // alive.
    target.coverImageView = null;
    target.contentTextView = null;
    target.titleTextView = null;
    target.rsvpButton = null;
    target.mCardContainer = null;
    target.locationTextView = null;
    target.descriptionTextView = null;
    target.mYesText = null;
  }
}
