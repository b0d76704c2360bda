/*
 * Stand-in for the Skeleton library's ViewSkeletonScreen (no registry serves it): show() draws the inflated
 * placeholder layout over the bound view (in the view's overlay, sized to the view and opaque), hide() takes
 * it away; the view itself stays in place. The shimmer animation is not drawn (the app always turns it off),
 * so duration, colour and angle are only kept.
 */
package com.ethanhua.skeleton;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

public class ViewSkeletonScreen implements SkeletonScreen {

    private final View view;
    private final int layout;
    private View skeleton;
    private final View.OnLayoutChangeListener fit = (v, l, t, r, b, ol, ot, or, ob) -> fit();
    private final Drawable drawable = new Drawable() {
        @Override
        public void draw(Canvas canvas) {
            skeleton.draw(canvas);
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.OPAQUE;
        }
    };

    private ViewSkeletonScreen(Builder builder) {
        view = builder.view;
        layout = builder.layout;
    }

    @Override
    public void show() {
        if (skeleton != null) {
            return;
        }
        skeleton = LayoutInflater.from(view.getContext()).inflate(layout, new FrameLayout(view.getContext()), false);
        if (skeleton.getBackground() == null) {
            skeleton.setBackgroundColor(Color.WHITE);
        }
        fit();
        // The overlay only draws, so taps still reach the bound view under the placeholder. The
        // library instead takes the view out of its parent and puts the placeholder layout in its
        // place.
        view.getOverlay().add(drawable);
        view.addOnLayoutChangeListener(fit);
    }

    private void fit() {
        skeleton.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(view.getHeight(), View.MeasureSpec.EXACTLY));
        skeleton.layout(0, 0, view.getWidth(), view.getHeight());
        drawable.setBounds(0, 0, view.getWidth(), view.getHeight());
        view.invalidate();
    }

    @Override
    public void hide() {
        if (skeleton == null) {
            return;
        }
        view.removeOnLayoutChangeListener(fit);
        view.getOverlay().remove(drawable);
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
