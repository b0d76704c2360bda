/*
 * Connects a NewRoomBookingActivity to the views of its layout, wires four of those views to click
 * handlers, and undoes all of it on unbind. The constructor looks up each view under a root view
 * and writes it into the activity's fields. Lookups for views that get listeners are required and
 * fail when absent, while the rest are optional and leave null. The four clickable views are also
 * kept here so unbind can detach their listeners after nulling every activity field. unbind must
 * run at most once per binding.
 */
package com.solteren.workplace.ui.rooms.newroombookingpage;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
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

public class NewRoomBookingActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  public NewRoomBookingActivity target;

  /**
   * This and the next three views are kept so unbind can remove their listeners even after the
   * activity's own fields are cleared.
   */
  public View estimatedCostLayoutView;

  public View bookRoomCancelView;

  public View subjectClearView;

  public View updateRoomBackView;

  @UiThread
  public NewRoomBookingActivity_ViewBinding(NewRoomBookingActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewRoomBookingActivity_ViewBinding(final NewRoomBookingActivity target, View source) {
    // Stored first so unbind can later find and clear this activity.
    this.target = target;

    View view;
    // Optional lookups return null when the layout lacks the id, so the activity must null-check
    // these fields before use.
    target.roomImage = Utils.findOptionalViewAsType(source, R.id.room_image, "field \'roomImage\'", ImageView.class);
    target.roomName = Utils.findOptionalViewAsType(source, R.id.room_name, "field \'roomName\'", TextView.class);
    target.roomNameTitle = Utils.findOptionalViewAsType(source, R.id.room_name_title, "field \'roomNameTitle\'", TextView.class);
    target.mRoomDescription = Utils.findOptionalViewAsType(source, R.id.room_description, "field \'mRoomDescription\'", TextView.class);
    target.roomLocation = Utils.findOptionalViewAsType(source, R.id.room_location, "field \'roomLocation\'", TextView.class);
    target.bookRoomButton = Utils.findOptionalViewAsType(source, R.id.book_room_btn, "field \'bookRoomButton\'", TextView.class);
    target.estimatedCost = Utils.findOptionalViewAsType(source, R.id.estimated_cost, "field \'estimatedCost\'", TextView.class);
    // Required lookup: throws when the id is missing, naming the handler in its message; castView
    // then fails if the view is not a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.fixedEstimatedCostLayout, "method \'onEstimatedCostClick\'");
    target.fixedEstimatedCostLayout = Utils.castView(view, R.id.fixedEstimatedCostLayout, "field \'fixedEstimatedCostLayout\'", RelativeLayout.class);
    estimatedCostLayoutView = view;
    // The debouncing listener drops taps that arrive before the main thread runs its next posted
    // task, so a quick double tap triggers onEstimatedCostClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEstimatedCostClick();
      }
    });
    // Plain findViewById instead of the typed helper: the field gets null if the id is absent, and
    // no type check is made.
    target.fixedEstimatedCostButtonlayoutView = source.findViewById(R.id.fixedEstimatedCostButtonlayoutView);
    target.estimatedCostText = Utils.findOptionalViewAsType(source, R.id.estimated_cost_text, "field \'estimatedCostText\'", TextView.class);
    target.mAvailableCheckMark = Utils.findOptionalViewAsType(source, R.id.available_check_mark, "field \'mAvailableCheckMark\'", ImageView.class);
    target.mAvailableText = Utils.findOptionalViewAsType(source, R.id.available_text, "field \'mAvailableText\'", TextView.class);
    target.roomCapacity = Utils.findOptionalViewAsType(source, R.id.room_capacity, "field \'roomCapacity\'", TextView.class);
    // Cancel button also gets a TextView-typed field; its click runs onBookRoomCancel with the
    // same debouncing.
    view = Utils.findRequiredView(source, R.id.book_room_cancel_btn, "method \'onBookRoomCancel\'");
    target.mBookRoomCancelButton = Utils.castView(view, R.id.book_room_cancel_btn, "field \'mBookRoomCancelButton\'", TextView.class);
    bookRoomCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBookRoomCancel();
      }
    });
    target.selectionDate = Utils.findOptionalViewAsType(source, R.id.selection_date, "field \'selectionDate\'", TextView.class);
    target.mEstimatedCostChevron = Utils.findOptionalViewAsType(source, R.id.estimated_cost_chevron, "field \'mEstimatedCostChevron\'", ImageView.class);
    target.roomFloor = Utils.findOptionalViewAsType(source, R.id.room_floor_number, "field \'roomFloor\'", TextView.class);
    target.mSelectionDurationText = Utils.findOptionalViewAsType(source, R.id.selection_duration_text, "field \'mSelectionDurationText\'", TextView.class);
    target.roomPrice = Utils.findOptionalViewAsType(source, R.id.room_price, "field \'roomPrice\'", TextView.class);
    TextView timelineInteractiveView = Utils.findOptionalViewAsType(source, R.id.timeline_interactive_view, "field \'mTimeLineInteractiveView\'", TextView.class);
    target.mAvailableTextTime = Utils.findOptionalViewAsType(source, R.id.available_text_time, "field \'mAvailableTextTime\'", TextView.class);
    target.mSubjectTextEdit = Utils.findOptionalViewAsType(source, R.id.subject_text_edit, "field \'mSubjectTextEdit\'", EditText.class);
    target.mFixButtonLayout = Utils.findOptionalViewAsType(source, R.id.fixedSubmitButtonlayout, "field \'mFixButtonLayout\'", RelativeLayout.class);
    target.mRoomAmenitiesBody = Utils.findOptionalViewAsType(source, R.id.room_amenities_body, "field \'mRoomAmenitiesBody\'", ListView.class);
    target.mBookedByEmailView = Utils.findOptionalViewAsType(source, R.id.booked_by_email, "field \'mBookedByEmailView\'", RelativeLayout.class);
    target.mAmenitiesContainer = Utils.findOptionalViewAsType(source, R.id.amenities_container, "field \'mAmenitiesContainer\'", RelativeLayout.class);
    target.mRoomDescriptionContainer = Utils.findOptionalViewAsType(source, R.id.room_name_desc_container, "field \'mRoomDescriptionContainer\'", RelativeLayout.class);
    target.mRoomAmenitiesSeparator = source.findViewById(R.id.room_amenities_separator);
    target.mRoomDescriptionSeparator = source.findViewById(R.id.room_description_separator);
    view = Utils.findRequiredView(source, R.id.subject_btn_clear, "method \'onSubjectClear\'");
    target.mSubjectClear = Utils.castView(view, R.id.subject_btn_clear, "field \'mSubjectClear\'", ImageButton.class);
    subjectClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Empties the subject EditText in place; the activity itself is not called back for this
        // button.
        target.mSubjectTextEdit.setText("");
      }
    });
    target.appBarLayout = Utils.findOptionalViewAsType(source, R.id.appbar_layout, "field \'appBarLayout\'", AppBarLayout.class);
    target.mTitleTextView = Utils.findOptionalViewAsType(source, R.id.title_room_name, "field \'mTitleTextView\'", TextView.class);
    // The back button is required like the other clickable views, so a layout without it cannot be
    // bound.
    view = Utils.findRequiredView(source, R.id.update_room_back_button, "method \'onBackButtonClick\'");
    target.mUpdateRoomBackButton = Utils.castView(view, R.id.update_room_back_button, "field \'mUpdateRoomBackButton\'", ImageButton.class);
    updateRoomBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackButtonClick();
      }
    });
    target.mRoomNestedScrollView = Utils.findOptionalViewAsType(source, R.id.room_nested_scroll_view, "field \'mRoomNestedScrollView\'", NestedScrollView.class);
    target.mRoomPriceTail = Utils.findOptionalViewAsType(source, R.id.room_price_tail, "field \'mRoomPriceTail\'", TextView.class);
    // The timeline view is optional, so layouts without it bind with this field left null.
    target.mSelectableTimelineView = Utils.findOptionalViewAsType(source, R.id.selectable_timeline_view, "field \'mSelectableTimelineView\'", SelectableTimelineView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local before clearing the field, so this binding already reports
    // itself cleared while the activity's fields are emptied through the local.
    NewRoomBookingActivity target = this.target;
    // A second unbind throws here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity holds no references to the view hierarchy after
    // teardown.
    target.roomImage = null;
    target.roomName = null;
    target.roomNameTitle = null;
    target.mRoomDescription = null;
    target.roomLocation = null;
    target.bookRoomButton = null;
    target.estimatedCost = null;
    target.fixedEstimatedCostLayout = null;
    target.fixedEstimatedCostButtonlayoutView = null;
    target.estimatedCostText = null;
    target.mAvailableCheckMark = null;
    target.mAvailableText = null;
    target.roomCapacity = null;
    target.mBookRoomCancelButton = null;
    target.selectionDate = null;
    target.mEstimatedCostChevron = null;
    target.roomFloor = null;
    target.mSelectionDurationText = null;
    target.roomPrice = null;
    target.mAvailableTextTime = null;
    target.mSubjectTextEdit = null;
    target.mFixButtonLayout = null;
    target.mRoomAmenitiesBody = null;
    target.mBookedByEmailView = null;
    target.mAmenitiesContainer = null;
    target.mRoomDescriptionContainer = null;
    target.mRoomAmenitiesSeparator = null;
    target.mRoomDescriptionSeparator = null;
    target.mSubjectClear = null;
    target.appBarLayout = null;
    target.mTitleTextView = null;
    target.mUpdateRoomBackButton = null;
    target.mRoomNestedScrollView = null;
    target.mRoomPriceTail = null;
    target.mSelectableTimelineView = null;

    // Detaches each listener before dropping the view reference; the anonymous listeners capture
    // the activity, so leaving them attached would keep it reachable from the views.
    estimatedCostLayoutView.setOnClickListener(null);
    estimatedCostLayoutView = null;
    bookRoomCancelView.setOnClickListener(null);
    bookRoomCancelView = null;
    subjectClearView.setOnClickListener(null);
    subjectClearView = null;
    updateRoomBackView.setOnClickListener(null);
    updateRoomBackView = null;
  }
}
