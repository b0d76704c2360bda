/*
 * Binds the update-meeting activity's view fields from a layout and wires up three click handlers,
 * so the activity can use the views as plain fields. The constructor fills the target's fields
 * from one root view and installs debounced listeners on the cancel button, the back button and
 * the estimated-cost layout. unbind reverses all of it. The three clickable views are kept in this
 * object's own fields because their listeners are removed after the target's references are gone.
 * Binding must happen after the layout is set, and unbind may run at most once, before the
 * activity is released.
 */
package com.solteren.workplace.ui.rooms.updatemeetings;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solteren.workplace.R;
import com.solteren.workplace.utils.SelectableTimelineView;
import com.google.android.material.appbar.AppBarLayout;

/**
 * ButterKnife binding for the activity (it shares the booking screen's layout); keeps the three clickable
 * views so unbind can detach their listeners.
 */
public class UpdateMeetingsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, which is how a second unbind is
   * detected.
   */
  public UpdateMeetingsActivity target;

  /**
   * Held only so unbind can clear the back button's listener; it is null after unbind.
   */
  public View updateRoomBackView;

  public View bookRoomCancelView;

  public View estimatedCostLayoutView;

  /**
   * Uses the window's decor view as the root, so this must be called after the activity has set
   * its content view, or the required lookups below throw.
   */
  @UiThread
  public UpdateMeetingsActivity_ViewBinding(UpdateMeetingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateMeetingsActivity_ViewBinding(final UpdateMeetingsActivity target, View source) {
    this.target = target;

    // Reused for each of the three views that get a click listener.
    View view;
    // Optional lookups give null when the id is missing from the layout, so the activity must
    // null-check these fields. A view of the wrong class throws IllegalStateException instead.
    target.appBarLayout = Utils.findOptionalViewAsType(source, R.id.appbar_layout, "field \'appBarLayout\'", AppBarLayout.class);
    // A plain findViewById, with no type check; it is null when the id is absent.
    target.fixedEstimatedCostButtonlayoutView = source.findViewById(R.id.fixedEstimatedCostButtonlayoutView);
    target.fixedEstimatedCostLayout = Utils.findOptionalViewAsType(source, R.id.fixedEstimatedCostLayout, "field \'fixedEstimatedCostLayout\'", RelativeLayout.class);
    target.mAmenitiesContainer = Utils.findOptionalViewAsType(source, R.id.amenities_container, "field \'mAmenitiesContainer\'", RelativeLayout.class);
    target.mAvailableCheckMark = Utils.findOptionalViewAsType(source, R.id.available_check_mark, "field \'mAvailableCheckMark\'", ImageView.class);
    target.mAvailableText = Utils.findOptionalViewAsType(source, R.id.available_text, "field \'mAvailableText\'", TextView.class);
    target.mAvailableTextTime = Utils.findOptionalViewAsType(source, R.id.available_text_time, "field \'mAvailableTextTime\'", TextView.class);
    target.mBookedByEmail = Utils.findOptionalViewAsType(source, R.id.booked_by_email_text, "field \'mBookedByEmail\'", TextView.class);
    target.mRoomNestedScrollView = Utils.findOptionalViewAsType(source, R.id.room_nested_scroll_view, "field \'mRoomNestedScrollView\'", NestedScrollView.class);
    // A required lookup: if the cancel button is missing, this throws IllegalStateException with a
    // message naming onBookRoomCancel, so the layout must contain this id.
    view = Utils.findRequiredView(source, R.id.book_room_cancel_btn, "method \'onBookRoomCancel\'");
    target.mBookRoomCancelButton = Utils.castView(view, R.id.book_room_cancel_btn, "field \'mBookRoomCancelButton\'", TextView.class);
    bookRoomCancelView = view;
    // The debouncing listener drops repeat clicks that land before the next frame, so a double tap
    // calls onBookRoomCancel once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBookRoomCancel();
      }
    });
    // Like the cancel button, the back button is required and is also stored in a field on the
    // activity.
    view = Utils.findRequiredView(source, R.id.update_room_back_button, "method \'onBackButtonClick\'");
    target.mUpdateRoomBackButton = Utils.castView(view, R.id.update_room_back_button, "field \'mUpdateRoomBackButton\'", ImageButton.class);
    updateRoomBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackButtonClick();
      }
    });
    target.mSubjectTextEdit = Utils.findOptionalViewAsType(source, R.id.subject_text_edit, "field \'mSubjectTextEdit\'", EditText.class);
    target.mSubjectClear = Utils.findOptionalViewAsType(source, R.id.subject_btn_clear, "field \'mSubjectClear\'", ImageButton.class);
    target.mSubjectFrameLayout = Utils.findOptionalViewAsType(source, R.id.subject_text_frame, "field \'mSubjectFrameLayout\'", FrameLayout.class);
    target.mSubjectMetadataTextView = Utils.findOptionalViewAsType(source, R.id.subject_text_edit_metadata, "field \'mSubjectMetadataTextView\'", TextView.class);
    target.mDateTimeInstructions = Utils.findOptionalViewAsType(source, R.id.date_time_instructions, "field \'mDateTimeInstructions\'", TextView.class);
    target.mDateTimeSelectionText = Utils.findOptionalViewAsType(source, R.id.date_time_selection_text, "field \'mDateTimeSelectionText\'", TextView.class);
    target.mEstimatedCostChevron = Utils.findOptionalViewAsType(source, R.id.estimated_cost_chevron, "field \'mEstimatedCostChevron\'", ImageView.class);
    target.mFixButtonLayout = Utils.findOptionalViewAsType(source, R.id.fixedBookButtonlayout, "field \'mFixButtonLayout\'", LinearLayout.class);
    target.mRoomAmenitiesBody = Utils.findOptionalViewAsType(source, R.id.room_amenities_body, "field \'mRoomAmenitiesBody\'", ListView.class);
    target.mRoomAmenitiesSeparator = source.findViewById(R.id.room_amenities_separator);
    target.mRoomDescription = Utils.findOptionalViewAsType(source, R.id.room_description, "field \'mRoomDescription\'", TextView.class);
    target.mRoomDescriptionContainer = Utils.findOptionalViewAsType(source, R.id.room_name_desc_container, "field \'mRoomDescriptionContainer\'", RelativeLayout.class);
    target.mRoomDescriptionSeparator = source.findViewById(R.id.room_description_separator);
    target.mSelectiondateMeta = Utils.findOptionalViewAsType(source, R.id.selection_date_meta, "field \'mSelectiondateMeta\'", TextView.class);
    target.mTimelineBottomLine = source.findViewById(R.id.timeline_bottom_line);
    target.roomName = Utils.findOptionalViewAsType(source, R.id.room_name, "field \'roomName\'", TextView.class);
    target.mRoomPriceTail = Utils.findOptionalViewAsType(source, R.id.room_price_tail, "field \'mRoomPriceTail\'", TextView.class);
    target.estimatedCost = Utils.findOptionalViewAsType(source, R.id.estimated_cost, "field \'estimatedCost\'", TextView.class);
    target.estimatedCostText = Utils.findOptionalViewAsType(source, R.id.estimated_cost_text, "field \'estimatedCostText\'", TextView.class);
    target.roomNameTitle = Utils.findOptionalViewAsType(source, R.id.room_name_title, "field \'roomNameTitle\'", TextView.class);
    target.mTitleTextView = Utils.findOptionalViewAsType(source, R.id.title_room_name, "field \'mTitleTextView\'", TextView.class);
    // The update button is found by the booking screen's button id. It is optional and gets no
    // listener in this binding.
    target.updateRoomBtn = Utils.findOptionalViewAsType(source, R.id.book_room_btn, "field \'updateRoomBtn\'", TextView.class);
    target.roomLocation = Utils.findOptionalViewAsType(source, R.id.room_location, "field \'roomLocation\'", TextView.class);
    target.roomFloor = Utils.findOptionalViewAsType(source, R.id.room_floor_number, "field \'roomFloor\'", TextView.class);
    target.roomCapacity = Utils.findOptionalViewAsType(source, R.id.room_capacity, "field \'roomCapacity\'", TextView.class);
    target.roomPrice = Utils.findOptionalViewAsType(source, R.id.room_price, "field \'roomPrice\'", TextView.class);
    target.selectionDate = Utils.findOptionalViewAsType(source, R.id.selection_date, "field \'selectionDate\'", TextView.class);
    // This view is cast to TextView, so a different widget class under that id makes the lookup
    // throw.
    target.mTimeLineInteractiveView = Utils.findOptionalViewAsType(source, R.id.timeline_interactive_view, "field \'mTimeLineInteractiveView\'", TextView.class);
    target.mSelectableTimelineView = Utils.findOptionalViewAsType(source, R.id.selectable_timeline_view, "field \'mSelectableTimelineView\'", SelectableTimelineView.class);
    target.roomImage = Utils.findOptionalViewAsType(source, R.id.room_image, "field \'roomImage\'", ImageView.class);
    // The estimated-cost layout is required but gets no field on the activity; only its click is
    // bound.
    view = Utils.findRequiredView(source, R.id.estimated_cost_layout, "method \'onEstimatedCostClick\'");
    estimatedCostLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEstimatedCostClick();
      }
    });
  }

  /**
   * A subclass that overrides unbind must call this one. A second call throws because target is
   * already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    UpdateMeetingsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call fails at the check above.
    this.target = null;

    // Dropping every view reference stops the activity from holding its views after unbind.
    target.appBarLayout = null;
    target.fixedEstimatedCostButtonlayoutView = null;
    target.fixedEstimatedCostLayout = null;
    target.mAmenitiesContainer = null;
    target.mAvailableCheckMark = null;
    target.mAvailableText = null;
    target.mAvailableTextTime = null;
    target.mBookedByEmail = null;
    target.mRoomNestedScrollView = null;
    target.mBookRoomCancelButton = null;
    target.mUpdateRoomBackButton = null;
    target.mSubjectTextEdit = null;
    target.mSubjectClear = null;
    target.mSubjectFrameLayout = null;
    target.mSubjectMetadataTextView = null;
    target.mDateTimeInstructions = null;
    target.mDateTimeSelectionText = null;
    target.mEstimatedCostChevron = null;
    target.mFixButtonLayout = null;
    target.mRoomAmenitiesBody = null;
    target.mRoomAmenitiesSeparator = null;
    target.mRoomDescription = null;
    target.mRoomDescriptionContainer = null;
    target.mRoomDescriptionSeparator = null;
    target.mSelectiondateMeta = null;
    target.mTimelineBottomLine = null;
    target.roomName = null;
    target.mRoomPriceTail = null;
    target.estimatedCost = null;
    target.estimatedCostText = null;
    target.roomNameTitle = null;
    target.mTitleTextView = null;
    target.updateRoomBtn = null;
    target.roomLocation = null;
    target.roomFloor = null;
    target.roomCapacity = null;
    target.roomPrice = null;
    target.selectionDate = null;
    target.mTimeLineInteractiveView = null;
    target.mSelectableTimelineView = null;
    target.roomImage = null;

    // Each listener reaches the activity through its captured target, so detaching them breaks the
    // link from view to activity. These three fields are non-null only between construction and
    // unbind.
    updateRoomBackView.setOnClickListener(null);
    updateRoomBackView = null;
    bookRoomCancelView.setOnClickListener(null);
    bookRoomCancelView = null;
    estimatedCostLayoutView.setOnClickListener(null);
    estimatedCostLayoutView = null;
  }
}
