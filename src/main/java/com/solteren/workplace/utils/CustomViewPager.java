/*
 * Keeps page changes to code when swiping is off. When swipeable is false, both touch hooks return
 * false, so the pager neither takes touches from its children nor handles drags itself.
 */
package com.solteren.workplace.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose swiping can be turned off, so that only code (e.g. tab taps) changes the page.
 */
public class CustomViewPager extends ViewPager {

    /**
     * Starts as true, so the pager behaves like a plain ViewPager until setSwipeable(false) is
     * called.
     */
    private boolean swipeable = true;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSwipeable(boolean swipeable) {
        this.swipeable = swipeable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // With swiping off, super is not asked at all, so no drag state starts.
        return swipeable && super.onInterceptTouchEvent(event);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return swipeable && super.onTouchEvent(event);
    }
}
