/*
 * Links a room-card ViewHolder's nine view fields, including the custom NewTimelineView, to child
 * views of the given source view by id, and clears them on unbind. Every lookup is optional, so
 * any id missing from the inflated layout leaves its field null. The holder code that reads these
 * fields only works if unbind has not yet run.
 */
package com.solteren.workplace.ui.rooms.allnewrooms;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solteren.workplace.R;
import com.solteren.workplace.utils.NewTimelineView;

public class AllNewRoomsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; a null value means the fields have already been
   * released.
   */
  public AllNewRoomsAdapter.ViewHolder target;

  @UiThread
  public AllNewRoomsAdapter$ViewHolder_ViewBinding(AllNewRoomsAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each field is set independently: a view missing from the layout nulls only its own field,
    // while a view of the wrong type throws and stops the remaining lookups.
    target.titleTextView = Utils.findOptionalViewAsType(source, R.id.title_text_view, "field 'titleTextView'", TextView.class);
    target.coverImageView = Utils.findOptionalViewAsType(source, R.id.cover_image_view, "field 'coverImageView'", ImageView.class);
    target.seatingCapacity = Utils.findOptionalViewAsType(source, R.id.seating_capacity, "field 'seatingCapacity'", TextView.class);
    target.mCardView = Utils.findOptionalViewAsType(source, R.id.event_card_view, "field 'mCardView'", CardView.class);
    target.floorNumber = Utils.findOptionalViewAsType(source, R.id.floor_number, "field 'floorNumber'", TextView.class);
    target.roomPrice = Utils.findOptionalViewAsType(source, R.id.room_price, "field 'roomPrice'", TextView.class);
    target.roomPriceTail = Utils.findOptionalViewAsType(source, R.id.room_price_tail, "field 'roomPriceTail'", TextView.class);
    target.mBookedTimes = Utils.findOptionalViewAsType(source, R.id.booked_times, "field 'mBookedTimes'", TextView.class);
    target.timelineView = Utils.findOptionalViewAsType(source, R.id.timeline_view, "field 'timelineView'", NewTimelineView .class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllNewRoomsAdapter.ViewHolder target = this.target;
    // Guards against double release: the first unbind detaches the holder, and any later call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field set in the constructor, so the holder no longer references views after
    // unbind.
    target.titleTextView = null;
    target.coverImageView = null;
    target.seatingCapacity = null;
    target.mCardView = null;
    target.floorNumber = null;
    target.roomPrice = null;
    target.roomPriceTail = null;
    target.mBookedTimes = null;
    target.timelineView = null;
  }
}
