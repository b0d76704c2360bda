/*
 * Stand-in for Vega's VegaLayoutManager (no registry serves that library), for the vendored StartSnapHelper:
 * a vertical list whose snap view is the child nearest the list's top edge, and the snap height the distance
 * that brings it to that edge.
 */
package com.stone.vega.library;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

public class VegaLayoutManager extends LinearLayoutManager {

    public VegaLayoutManager(Context context) {
        super(context, VERTICAL, false);
    }

    public View findSnapView() {
        View nearest = null;
        int best = Integer.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int distance = Math.abs(getDecoratedTop(child) - getPaddingTop());
            if (distance < best) {
                best = distance;
                nearest = child;
            }
        }
        return nearest;
    }

    public int getSnapHeight() {
        View snap = findSnapView();
        return snap == null ? 0 : getDecoratedTop(snap) - getPaddingTop();
    }
}
