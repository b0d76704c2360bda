/*
 * Looks up the fragment's room list, pull-to-refresh layout, date label, filter icon and filter
 * badge in a given root view and stores them in the fragment's fields. Unbind clears those fields
 * again, and it can succeed only once per binding.
 */
package com.solteren.workplace.ui.rooms.allnewrooms;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solteren.workplace.R;

public class AllNewRoomsFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind runs; a null value here means the bindings were already
     * cleared.
     */
    public AllNewRoomsFragment target;

    @UiThread
    public AllNewRoomsFragment_ViewBinding(AllNewRoomsFragment target, View source) {
        this.target = target;

        // Each lookup is optional, so a missing ID leaves its field null instead of throwing, and
        // fragment code must null-check these views.
        target.mRecyclerView = Utils.findOptionalViewAsType(source, R.id.new_rooms_recyclerview_list, "field 'mRecyclerView'", RecyclerView.class);
        target.mAllRoomsSwipeToRefresh = Utils.findOptionalViewAsType(source, R.id.all_rooms_refresh_list, "field 'mAllRoomsSwipeToRefresh'", SwipeRefreshLayout.class);
        target.mRoomsDisplayDate = Utils.findOptionalViewAsType(source, R.id.rooms_display_date, "field 'mRoomsDisplayDate'", TextView.class);
        target.mFilterImageBtn = Utils.findOptionalViewAsType(source, R.id.filter_image, "field 'mFilterImageBtn'", ImageView.class);
        target.mFilterBadge = Utils.findOptionalViewAsType(source, R.id.filter_badge_view, "field 'mFilterBadge'", TextView.class);
    }

    @Override
    
    @CallSuper
    public void unbind() {
        AllNewRoomsFragment target = this.target;
        // A second unbind call fails here because the first call already nulled this.target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mAllRoomsSwipeToRefresh = null;
        target.mRoomsDisplayDate = null;
        target.mFilterImageBtn = null;
        target.mFilterBadge = null;
    }
}
