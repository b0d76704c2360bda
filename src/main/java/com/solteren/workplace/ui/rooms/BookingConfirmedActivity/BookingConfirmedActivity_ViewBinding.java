/*
 * Connects BookingConfirmedActivity's annotated fields and click handlers to views in its layout.
 * The constructor looks up every optional view, which stays null if absent, and the two required
 * clickable views, which throw if missing, and then wires the debounced listeners to the
 * activity's methods. unbind reverses this: it clears each field and listener so the views no
 * longer point back at the activity, and it allows only one call.
 */
package com.solteren.workplace.ui.rooms.BookingConfirmedActivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solteren.workplace.R;

public class BookingConfirmedActivity_ViewBinding implements Unbinder {
  public BookingConfirmedActivity target;

  public View fixedEstimatedCostLayoutView;

  public View doneButtonView;

  @UiThread
  public BookingConfirmedActivity_ViewBinding(BookingConfirmedActivity target) {
    // With no explicit root, views are searched from the window's decor view, which covers the
    // whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookingConfirmedActivity_ViewBinding(final BookingConfirmedActivity target, View source) {
    this.target = target;

    View view;
    // findOptionalViewAsType yields null when the id is missing, so each target field may be null
    // after binding.
    target.roomImage = Utils.findOptionalViewAsType(source, R.id.room_image, "field 'roomImage'", ImageView.class);
    target.emailConfirmationText = Utils.findOptionalViewAsType(source, R.id.email_confirmation_text, "field 'emailConfirmationText'", TextView.class);
    target.mBookingConfirmed = Utils.findOptionalViewAsType(source, R.id.booking_confirmed, "field 'mBookingConfirmed'", TextView.class);
    target.allRoomCapacity = Utils.findOptionalViewAsType(source, R.id.room_capacity, "field 'allRoomCapacity'", TextView.class);
    target.bookedDate = Utils.findOptionalViewAsType(source, R.id.booked_date, "field 'bookedDate'", TextView.class);
    target.arrivalDate = Utils.findOptionalViewAsType(source, R.id.arrival_date, "field 'arrivalDate'", TextView.class);
    target.arrivalEndDate = Utils.findOptionalViewAsType(source, R.id.arrival_end_date, "field 'arrivalEndDate'", TextView.class);
    target.meetingName = Utils.findOptionalViewAsType(source, R.id.meeting_name, "field 'meetingName'", TextView.class);
    target.roomNameAndFloor = Utils.findOptionalViewAsType(source, R.id.room_name_and_floor, "field 'roomNameAndFloor'", TextView.class);
    target.meetingRoomLocation = Utils.findOptionalViewAsType(source, R.id.meeting_location, "field 'meetingRoomLocation'", TextView.class);
    target.roomPrice = Utils.findOptionalViewAsType(source, R.id.room_price, "field 'roomPrice'", TextView.class);
    target.mRoomPriceTail = Utils.findOptionalViewAsType(source, R.id.room_price_tail, "field 'mRoomPriceTail'", TextView.class);
    target.estimatedCost = Utils.findOptionalViewAsType(source, R.id.estimated_cost, "field 'estimatedCost'", TextView.class);
    target.estimatedCostText = Utils.findOptionalViewAsType(source, R.id.estimated_cost_text, "field 'estimatedCostText'", TextView.class);
    // Required: a layout without fixedEstimatedCostLayout throws here instead of binding silently.
    view = Utils.findRequiredView(source, R.id.fixedEstimatedCostLayout, "method 'onEstimatedCostClick'");
    // type check only; the cast result is not kept
    RelativeLayout fixedEstimatedCostLayout = Utils.castView(view, R.id.fixedEstimatedCostLayout, "field 'fixedEstimatedCostLayout'", RelativeLayout.class);
    // Kept only so unbind can detach the listener.
    fixedEstimatedCostLayoutView = view;
    // DebouncingOnClickListener drops rapid repeated taps, so a double tap opens the dialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEstimatedCostClick();
      }
    });
    source.findViewById(R.id.fixedEstimatedCostButtonlayoutView);
    target.mEstimatedCostChevron = Utils.findOptionalViewAsType(source, R.id.estimated_cost_chevron, "field 'mEstimatedCostChevron'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.done_btn, "method 'onDoneClick'");
    doneButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDoneClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BookingConfirmedActivity target = this.target;
    // A second unbind call fails here because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding no longer holds the activity.
    this.target = null;

    target.roomImage = null;
    target.emailConfirmationText = null;
    target.mBookingConfirmed = null;
    target.allRoomCapacity = null;
    target.bookedDate = null;
    target.arrivalDate = null;
    target.arrivalEndDate = null;
    target.meetingName = null;
    target.roomNameAndFloor = null;
    target.meetingRoomLocation = null;
    target.roomPrice = null;
    target.mRoomPriceTail = null;
    target.estimatedCost = null;
    target.estimatedCostText = null;
    target.mEstimatedCostChevron = null;

    // Removing the listeners breaks the view-to-activity reference held by the anonymous classes.
    fixedEstimatedCostLayoutView.setOnClickListener(null);
    fixedEstimatedCostLayoutView = null;
    doneButtonView.setOnClickListener(null);
    doneButtonView = null;
  }
}
