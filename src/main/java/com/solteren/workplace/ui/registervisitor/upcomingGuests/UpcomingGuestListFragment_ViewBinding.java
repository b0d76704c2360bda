/*
 * Looks up the fragment's views by id in the inflated layout, fills the matching fields, and
 * clears them again on unbind. Most lookups are optional, so an id missing from the layout leaves
 * its field null instead of failing, which is why the fragment's view fields are marked @Nullable.
 * One instance binds one fragment and can be unbound once.
 */
package com.solteren.workplace.ui.registervisitor.upcomingGuests;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solteren.workplace.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class UpcomingGuestListFragment_ViewBinding implements Unbinder {
  public UpcomingGuestListFragment target;

  @UiThread
  public UpcomingGuestListFragment_ViewBinding(UpcomingGuestListFragment target, View source) {
    this.target = target;

    // findOptionalViewAsType returns null when the id is absent, and uses the quoted field name in
    // its error if the view found is of another type.
    target.mRecyclerView = Utils.findOptionalViewAsType(source, R.id.upcoming_guests_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // Found with a plain findViewById, so there is no type check here and the field is null when
    // the id is missing.
    target.mBottomLine = source.findViewById(R.id.upcoming_guest_bottom_line);
    target.mMonthView = Utils.findOptionalViewAsType(source, R.id.month_view, "field 'mMonthView'", TextView.class);
    target.mRefresh = Utils.findOptionalViewAsType(source, R.id.upcoming_guests_refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    target.mNoNetworkView = Utils.findOptionalViewAsType(source, R.id.no_network_upcoming_guest_view, "field 'mNoNetworkView'", LinearLayout.class);
    target.mUpcomingGuestProgressBar = Utils.findOptionalViewAsType(source, R.id.upcoming_guest_progress_bar, "field 'mUpcomingGuestProgressBar'", ProgressBar.class);
    CoordinatorLayout upcomingGuestsRootView = Utils.findOptionalViewAsType(source, R.id.upcoming_root_view, "field 'upcomingGuestsRootView'", CoordinatorLayout.class);
    target.mFloatToTopButton = Utils.findOptionalViewAsType(source, R.id.floating_top_btn, "field 'mFloatToTopButton'", FloatingActionButton.class);
    target.messageTextView = Utils.findOptionalViewAsType(source, R.id.tv_message, "field 'messageTextView'", TextView.class);
    LinearLayout linearLayoutView = Utils.findOptionalViewAsType(source, R.id.linearLayoutView, "field 'mLinearLayoutView'", LinearLayout.class);
    target.messageTextViewTitle = Utils.findOptionalViewAsType(source, R.id.tv_message_title, "field 'messageTextViewTitle'", TextView.class);
    target.mImageView = Utils.findOptionalViewAsType(source, R.id.imageViewEmpty, "field 'mImageView'", ImageView.class);
    target.mNetworkRetry = Utils.findOptionalViewAsType(source, R.id.internet_network_retry, "field 'mNetworkRetry'", AppCompatButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpcomingGuestListFragment target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field bound in the constructor, so the fragment's view fields are null again
    // after unbind.
    target.mRecyclerView = null;
    target.mBottomLine = null;
    target.mMonthView = null;
    target.mRefresh = null;
    target.mNoNetworkView = null;
    target.mUpcomingGuestProgressBar = null;
    target.mFloatToTopButton = null;
    target.messageTextView = null;
    target.messageTextViewTitle = null;
    target.mImageView = null;
    target.mNetworkRetry = null;
  }
}
