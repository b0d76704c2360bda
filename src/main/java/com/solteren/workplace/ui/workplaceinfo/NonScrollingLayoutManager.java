/*
 * Layout manager for a RecyclerView that reports it cannot scroll vertically, so vertical
 * scrolling is left to an enclosing scroll view.
 */
package com.solteren.workplace.ui.workplaceinfo;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public class NonScrollingLayoutManager extends LinearLayoutManager {

    public NonScrollingLayoutManager(WorkplaceSupportActivity workplaceSupportActivity, Context applicationContext) {
        super(applicationContext);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
