/*
 * Stand-in for the Skeleton library's SkeletonScreen (no registry serves it): a placeholder that is shown
 * and later hidden again.
 */
package com.ethanhua.skeleton;

public interface SkeletonScreen {

    void show();

    void hide();
}
