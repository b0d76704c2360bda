/*
 * ButterKnife binding that looks up each view by id under a root view and assigns it to the
 * activity's public fields, leaving a field null when the id is not found. The single-argument
 * constructor uses the window's decor view as the root, so views the activity adds at runtime are
 * found only if they were added before binding. unbind clears the stored target and every field it
 * set, and can run only once per binding.
 */
package com.solteren.workplace.ui.registervisitor.upcomingGuests;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solteren.workplace.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class UpcomingGuestListActivity_ViewBinding implements Unbinder {
    public UpcomingGuestListActivity target;

    @UiThread
    public UpcomingGuestListActivity_ViewBinding(UpcomingGuestListActivity target) {
        // Binding searches the whole window rather than one inflated layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UpcomingGuestListActivity_ViewBinding(UpcomingGuestListActivity target, View source) {
        this.target = target;
        target.mRecyclerView = Utils.findOptionalViewAsType(source, R.id.upcoming_guests_recycler_view,
                "field 'mRecyclerView'", RecyclerView.class);
        target.mDynamicContent = Utils.findOptionalViewAsType(source, R.id.dynamicContent, "field " +
                "'mDynamicContent'", LinearLayout.class);
        // The bottom bar is only read into a local variable, so no activity field is set and
        // unbind has nothing to clear for it.
        LinearLayout mBottomNavBar = Utils.findOptionalViewAsType(source, R.id.bottomNavBar,
                "field 'mBottomNavBar'", LinearLayout.class);
        target.mMonthView = Utils.findOptionalViewAsType(source, R.id.month_view, "field 'mMonthView'",
                TextView.class);
        target.mRefresh = Utils.findOptionalViewAsType(source, R.id.upcoming_guests_refresh,
                "field 'mRefresh'", SwipeRefreshLayout.class);
        target.upcomingGuestsRootView = Utils.findOptionalViewAsType(source, R.id.upcoming_root_view, "field 'upcomingGuestsRootView'", CoordinatorLayout.class);
        target.mFloatToTopButton = Utils.findOptionalViewAsType(source, R.id.floating_top_btn, "field 'mFloatToTopButton'", FloatingActionButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UpcomingGuestListActivity target = this.target;
        // A second unbind throws, because the first call sets target to null before it clears the
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mDynamicContent = null;
        target.mMonthView = null;
        target.mRefresh = null;
        target.upcomingGuestsRootView = null;
        target.mFloatToTopButton = null;
    }
}
