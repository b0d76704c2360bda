/*
 * Stand-in for the Skeleton library's ViewSkeletonScreen (no registry serves it): show() puts the inflated
 * placeholder layout where the bound view sits in its parent (same index and layout parameters), hide() puts
 * the view back. The shimmer animation is not drawn (the app always turns it off), so duration, colour and
 * angle are only kept.
 */
package com.ethanhua.skeleton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ViewSkeletonScreen implements SkeletonScreen {

    private final View view;
    private final int layout;
    private View skeleton;

    private ViewSkeletonScreen(Builder builder) {
        view = builder.view;
        layout = builder.layout;
    }

    @Override
    public void show() {
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent == null || skeleton != null) {
            return;
        }
        int index = parent.indexOfChild(view);
        skeleton = LayoutInflater.from(view.getContext()).inflate(layout, parent, false);
        skeleton.setLayoutParams(view.getLayoutParams());
        parent.removeViewAt(index);
        parent.addView(skeleton, index);
    }

    @Override
    public void hide() {
        if (skeleton == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) skeleton.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(skeleton);
            parent.removeViewAt(index);
            parent.addView(view, index);
        }
        skeleton = null;
    }

    public static class Builder {
        private final View view;
        private int layout;
        int duration = 1000;
        int color;
        boolean shimmer = true;
        int angle = 20;

        Builder(View view) {
            this.view = view;
        }

        public Builder load(int layoutRes) {
            layout = layoutRes;
            return this;
        }

        public Builder duration(int millis) {
            duration = millis;
            return this;
        }

        public Builder color(int colorRes) {
            color = colorRes;
            return this;
        }

        public Builder shimmer(boolean on) {
            shimmer = on;
            return this;
        }

        public Builder angle(int degrees) {
            angle = degrees;
            return this;
        }

        public ViewSkeletonScreen show() {
            ViewSkeletonScreen screen = new ViewSkeletonScreen(this);
            screen.show();
            return screen;
        }
    }
}
