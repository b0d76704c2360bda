/*
 * Stand-in for shasin's NotificationBanner Banner (no registry serves that library): make() inflates the
 * banner layout for the window holding the given view and keeps it as the current instance; show() adds it at
 * the top or bottom of that window's content, dismissBanner() removes it.
 */
package com.shasin.notificationbanner;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class Banner {

    public static final int TOP = 0;
    public static final int BOTTOM = 1;

    private static Banner instance;

    private final ViewGroup container;
    private final View bannerView;
    private final int position;

    private Banner(View view, Context context, int position, int layout) {
        container = (ViewGroup) (view instanceof FrameLayout ? view : view.getRootView());
        bannerView = LayoutInflater.from(context).inflate(layout, container, false);
        this.position = position;
    }

    public static Banner make(View view, Context context, int position, int layout) {
        if (instance != null) {
            instance.dismissBanner();
        }
        instance = new Banner(view, context, position, layout);
        return instance;
    }

    public static Banner getInstance() {
        return instance;
    }

    public View getBannerView() {
        return bannerView;
    }

    public void show() {
        if (bannerView.getParent() == null) {
            container.addView(bannerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, position == TOP ? Gravity.TOP : Gravity.BOTTOM));
        }
    }

    public void dismissBanner() {
        if (bannerView.getParent() != null) {
            ((ViewGroup) bannerView.getParent()).removeView(bannerView);
        }
    }
}
