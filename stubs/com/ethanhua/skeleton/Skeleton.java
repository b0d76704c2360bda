/*
 * Stand-in for the Skeleton library's Skeleton (no registry serves it): Skeleton.bind(view) starts a
 * ViewSkeletonScreen.Builder for a placeholder layout shown in the view's place while its data loads.
 */
package com.ethanhua.skeleton;

import android.view.View;

public class Skeleton {

    public static ViewSkeletonScreen.Builder bind(View view) {
        return new ViewSkeletonScreen.Builder(view);
    }
}
