/*
 * Draws a room's day as a fixed-width strip: 24 hours at 64 dp each, whatever width the parent
 * offers. Ranges are placed by xOf, which maps a time's minutes to pixels. onDraw paints in
 * layers: first the default background and bottom line, then each range's highlighted background
 * and line, then the hour grid lines and AM/PM labels on top. The setters store colors, drawables
 * and ranges and invalidate, and the scroll listener is passed to the enclosing scroll view both
 * when it is set and when the view is attached.
 */
package com.solteren.workplace.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import androidx.annotation.ColorInt;

import java.util.ArrayList;

/**
 * The day of one room on the room list: 24 hours side by side, each blocked range painted with the
 * highlighted background over a highlighted line, the free time with the default ones. It is wider
 * than the screen and sits in an ObservableHorizontalScrollView, whose scrolling it reports.
 */
public class NewTimelineView extends View {

    /**
     * Receives the horizontal scroll position of the timeline.
     */
    public interface OnScrollChangeListener {
        void onScrollChanged(int scrollX);
    }

    /**
     * Field initializers run after the View constructor, so getResources is available here. At 64
     * dp per hour the day spans 1536 dp.
     */
    public final float density = getResources().getDisplayMetrics().density;
    public final float hourWidth = 64 * density;
    public final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public ArrayList<TimelineRange> ranges = new ArrayList<>();
    @ColorInt
    public int defaultLineColor = Color.GREEN;
    @ColorInt
    public int highlightedLineColor = Color.GRAY;
    public Drawable defaultBackground;
    public Drawable highlightedBackground;
    public OnScrollChangeListener scrollChangeListener;

    public NewTimelineView(Context context) {
        this(context, null);
    }

    public NewTimelineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStrokeWidth(density);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * The list is kept by reference. With redraw set to false, nothing repaints until something
     * else invalidates the view.
     */
    public void setRanges(ArrayList<TimelineRange> ranges, boolean redraw) {
        this.ranges = ranges;
        if (redraw) {
            invalidate();
        }
    }

    public void setDefaultLineColor(@ColorInt int color) {
        defaultLineColor = color;
        invalidate();
    }

    public void setHighlightedLineColor(@ColorInt int color) {
        highlightedLineColor = color;
        invalidate();
    }

    public void setDefaultBackground(Drawable drawable) {
        defaultBackground = drawable;
        invalidate();
    }

    public void setHighlightedBackground(Drawable drawable) {
        highlightedBackground = drawable;
        invalidate();
    }

    public void setOnScrollChangeListener(OnScrollChangeListener listener) {
        scrollChangeListener = listener;
        hookScrollView();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The parent chain exists only once the view is attached, so a listener set earlier is
        // handed over here.
        hookScrollView();
    }

    /**
     * Hands the listener to the nearest enclosing ObservableHorizontalScrollView.
     */
    public void hookScrollView() {
        for (ViewParent p = getParent(); p != null; p = p.getParent()) {
            if (p instanceof ObservableHorizontalScrollView) {
                ((ObservableHorizontalScrollView) p).setScrollListener(scrollChangeListener);
                return;
            }
        }
    }

    public float xOf(TimelineTime time) {
        // Example: a toMinutes() of 570 gives 570 * 64 dp / 60 = 608 dp.
        return time.toMinutes() * hourWidth / 60f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only an exact height is used; any other mode gets 40 dp. The width spec is ignored.
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : (int) (40 * density);
        setMeasuredDimension((int) (24 * hourWidth), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        float lineHeight = 4 * density;
        // The bottom 4 dp hold the line, and the backgrounds fill everything above it.
        float top = getHeight() - lineHeight;
        if (defaultBackground != null) {
            defaultBackground.setBounds(0, 0, width, (int) top);
            defaultBackground.draw(canvas);
        }
        linePaint.setColor(defaultLineColor);
        canvas.drawRect(0, top, width, getHeight(), linePaint);
        for (TimelineRange range : ranges) {
            float left = xOf(range.getStartTime());
            float right = xOf(range.getEndTime());
            if (highlightedBackground != null) {
                highlightedBackground.setBounds((int) left, 0, (int) right, (int) top);
                highlightedBackground.draw(canvas);
            }
            linePaint.setColor(highlightedLineColor);
            canvas.drawRect(left, top, right, getHeight(), linePaint);
        }
        linePaint.setColor(Color.LTGRAY);
        for (int hour = 0; hour < 24; hour++) {
            float x = hour * hourWidth;
            canvas.drawLine(x, 0, x, top, linePaint);
            // The text baseline sits at the text size, so each label hangs just below the top
            // edge, and the 2 dp offset keeps it off the grid line.
            canvas.drawText(hourLabel(hour), x + 2 * density, textPaint.getTextSize(), textPaint);
        }
    }

    public static String hourLabel(int hour) {
        // Example: 0 gives 12 AM, 12 gives 12 PM and 13 gives 1 PM.
        int h = hour % 12 == 0 ? 12 : hour % 12;
        return h + (hour < 12 ? " AM" : " PM");
    }
}
