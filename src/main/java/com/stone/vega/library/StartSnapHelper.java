/*
 * Snap helper that takes both the view to snap to and the snap distance from VegaLayoutManager.
 */
package com.stone.vega.library;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public class StartSnapHelper extends LinearSnapHelper {
    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        int[] out = new int[2];
        // Only the vertical distance is set and the horizontal stays zero. targetView is ignored,
        // and any other layout manager throws ClassCastException.
        out[1] = ((VegaLayoutManager) layoutManager).getSnapHeight();
        return out;
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        return ((VegaLayoutManager) layoutManager).findSnapView();
    }
}
