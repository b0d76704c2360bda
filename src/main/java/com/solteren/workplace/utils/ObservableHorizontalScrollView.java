package com.solteren.workplace.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * A HorizontalScrollView that reports each change of its horizontal scroll position to a listener
 * (a NewTimelineView inside it hands the position on to the room list).
 */
public class ObservableHorizontalScrollView extends HorizontalScrollView {
    public NewTimelineView.OnScrollChangeListener scrollListener;

    public ObservableHorizontalScrollView(Context context) {
        super(context);
    }

    public ObservableHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * There is one listener only, so each NewTimelineView that hooks in replaces the previous one.
     */
    public void setScrollListener(NewTimelineView.OnScrollChangeListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Only horizontal moves are reported, with the new scrollX; vertical changes are ignored.
        if (scrollListener != null && l != oldl) {
            scrollListener.onScrollChanged(l);
        }
    }
}
