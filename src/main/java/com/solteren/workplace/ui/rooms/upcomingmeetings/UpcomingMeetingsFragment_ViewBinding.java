/*
 * Binds the views of the upcoming-meetings layout to an UpcomingMeetingsFragment and clears them
 * again. The constructor looks each id up under the given root and writes the result into a
 * fragment field. unbind nulls the same fields and the stored target, so the fragment keeps no
 * views after its layout is gone. Binding and unbinding are paired: one constructor call, then at
 * most one unbind.
 */
package com.solteren.workplace.ui.rooms.upcomingmeetings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solteren.workplace.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

/**
 * Copies the views found in the inflated layout into the fragment's fields. Every lookup but the
 * calendar's is optional, so missing views are left as null.
 */
public class UpcomingMeetingsFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment. It is null after unbind, which is how a second unbind is detected.
   */
  public UpcomingMeetingsFragment target;

  @UiThread
  public UpcomingMeetingsFragment_ViewBinding(UpcomingMeetingsFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findOptionalViewAsType(source, R.id.upcoming_meetings_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // Plain findViewById with no type check, so any view type fits and a missing id leaves null.
    target.mBottomLine = source.findViewById(R.id.upcoming_meetings_bottom_line);
    target.mUpcomingMeetingsProgressBar = Utils.findOptionalViewAsType(source, R.id.upcoming_meetings_progress_bar, "field 'mUpcomingMeetingsProgressBar'", ConstraintLayout.class);
    // Optional lookups return null when the id is absent but throw IllegalStateException when the
    // view exists with another type.
    target.mFloatToTopButton = Utils.findOptionalViewAsType(source, R.id.floating_top_btn, "field 'mFloatToTopButton'", FloatingActionButton.class);
    target.mTodayButton = Utils.findOptionalViewAsType(source, R.id.today_button, "field 'mTodayButton'", TextView.class);
    // The one required lookup: if the calendar id is missing, the constructor throws
    // IllegalStateException naming the field, and the fields after it stay unbound.
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", MaterialCalendarView.class);
    target.mMonthView = Utils.findOptionalViewAsType(source, R.id.month_view, "field 'mMonthView'", TextView.class);
    target.mCalendarLeftArrow = Utils.findOptionalViewAsType(source, R.id.calendar_left_arrow, "field 'mCalendarLeftArrow'", ImageView.class);
    target.mCalendarRightArrow = Utils.findOptionalViewAsType(source, R.id.calendar_right_arrow, "field 'mCalendarRightArrow'", ImageView.class);
    target.mRefresh = Utils.findOptionalViewAsType(source, R.id.upcoming_meetings_refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    target.mNetworkRetry = Utils.findOptionalViewAsType(source, R.id.internet_network_retry, "field 'mNetworkRetry'", AppCompatButton.class);
    target.messageTextView = Utils.findOptionalViewAsType(source, R.id.tv_message, "field 'messageTextView'", TextView.class);
    target.messageTextViewTitle = Utils.findOptionalViewAsType(source, R.id.tv_message_title, "field 'messageTextViewTitle'", TextView.class);
    target.mImageView = Utils.findOptionalViewAsType(source, R.id.imageViewEmpty, "field 'mImageView'", ImageView.class);
    target.mNoNetworkView = Utils.findOptionalViewAsType(source, R.id.no_network_upcoming_meetings_view, "field 'mNoNetworkView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpcomingMeetingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, which marks this binding as finished.
    this.target = null;

    target.mRecyclerView = null;
    target.mBottomLine = null;
    target.mUpcomingMeetingsProgressBar = null;
    target.mFloatToTopButton = null;
    target.mTodayButton = null;
    target.calendarView = null;
    target.mMonthView = null;
    target.mCalendarLeftArrow = null;
    target.mCalendarRightArrow = null;
    target.mRefresh = null;
    target.mNetworkRetry = null;
    target.messageTextView = null;
    target.messageTextViewTitle = null;
    target.mImageView = null;
    target.mNoNetworkView = null;
  }
}
