/*
 * Lays one 24-hour day out as a track 80dp per hour wide inside a horizontal scroll view,
 * converting minutes to pixels by minutes × hourWidth / 60 and back with snapping to 15-minute
 * steps. The outer view holds the state (unselectable ranges, selection, colour and listener), and
 * the inner Track draws that state and changes the selection from touches. selectRange,
 * setUnselectableRanges and setSelectedColor redraw without telling the listener; within this
 * class only selectDefaultRanger and a finished tap or drag call notifyListener. The static
 * firstFree and isFree search a list of blocked ranges for free slots.
 */
package com.solteren.workplace.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.annotation.ColorInt;

import java.util.ArrayList;

/**
 * The day of one room on the booking screens, scrolling sideways: its unselectable ranges (past,
 * outside work hours, booked) are grey, the selected range is drawn in the selected colour. A tap
 * moves the selection to the tapped quarter hour (keeping its length), dragging an edge of the
 * selection changes its start or end, dragging its middle moves it; every change made by the user
 * is reported to the OnRangeStateChangeListener.
 */
public class SelectableTimelineView extends HorizontalScrollView {

    /**
     * The grid that touches snap to; a drag never makes the selection shorter than one step.
     */
    public static final int STEP_MINUTES = 15;
    /**
     * The upper bound for every minute value: 1440 is 24:00, the end of the day.
     */
    public static final int DAY_MINUTES = 24 * 60;

    public final float density = getResources().getDisplayMetrics().density;
    /**
     * One hour takes 80dp, so the track is 1920dp wide and each 15-minute step is 20dp.
     */
    public final float hourWidth = 80 * density;
    public final Track track;
    public ArrayList<TimelineRange> unselectableRanges = new ArrayList<>();
    public TimelineRange selectedRange;
    @ColorInt
    public int selectedColor = Color.GREEN;
    public OnRangeStateChangeListener onRangeSelectedListener;

    public SelectableTimelineView(Context context) {
        this(context, null);
    }

    public SelectableTimelineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // The Track is the scroll view's one child; its own onMeasure makes it the full day wide.
        track = new Track(context);
        addView(track, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public TimelineTime getSelectedRangeStartTime() {
        return selectedRange == null ? null : selectedRange.getStartTime();
    }

    public TimelineTime getSelectedRangeEndTime() {
        return selectedRange == null ? null : selectedRange.getEndTime();
    }

    public void setSelectedColor(@ColorInt int color) {
        selectedColor = color;
        track.invalidate();
    }

    public void setOnRangeSelectedListener(OnRangeStateChangeListener listener) {
        onRangeSelectedListener = listener;
    }

    /**
     * Sets the ranges that can't be booked; with dropOverlappingSelection a selection that now
     * overlaps one of them is removed.
     */
    public void setUnselectableRanges(ArrayList<TimelineRange> ranges, boolean dropOverlappingSelection) {
        // The list itself is kept, not copied, so later changes to it show on the next redraw.
        unselectableRanges = ranges;
        // A selection that only touches a blocked range counts as free and stays.
        if (dropOverlappingSelection && selectedRange != null && !isFree(selectedRange, ranges)) {
            selectedRange = null;
        }
        track.invalidate();
    }

    /**
     * Selects the given range as it is (it may overlap unselectable ranges); the listener is not told.
     */
    public void selectRange(TimelineRange range) {
        selectedRange = range;
        track.invalidate();
    }

    /**
     * Keeps a free selection; otherwise selects the first free slot of 30 minutes (an hour for a
     * paid room) from 8:00 on, else from 0:00 on, and scrolls to it. The listener is then told the
     * selection, so the screen checks it.
     */
    public void selectDefaultRanger(ArrayList<TimelineRange> ranges, int unitPrice) {
        // A selection kept from before survives as long as it misses every range in the new list.
        if (selectedRange == null || !isFree(selectedRange, ranges)) {
            int length = unitPrice > 0 ? 60 : 30;
            // For a paid room the candidates from 8:00 are 8:00–9:00, 8:15–9:15 and so on up to
            // 23:00–24:00; only when none of them is free does the search restart at 0:00, which
            // can reach the early-morning slots.
            TimelineRange free = firstFree(8 * 60, length, ranges);
            if (free == null) {
                free = firstFree(0, length, ranges);
            }
            // When the day has no free slot, the old selection (even an overlapping one) is left
            // in place and is still reported below.
            if (free != null) {
                selectedRange = free;
                scrollToTime(free.getStartTime());
            }
        }
        track.invalidate();
        notifyListener();
    }

    public static TimelineRange firstFree(int fromMinute, int length, ArrayList<TimelineRange> ranges) {
        // The loop condition keeps every candidate's end at or before 24:00.
        for (int start = fromMinute; start + length <= DAY_MINUTES; start += STEP_MINUTES) {
            TimelineRange candidate = new TimelineRange(TimelineTime.ofMinutes(start), TimelineTime.ofMinutes(start + length));
            if (isFree(candidate, ranges)) {
                return candidate;
            }
        }
        return null;
    }

    /**
     * An empty list makes every range free.
     */
    public static boolean isFree(TimelineRange range, ArrayList<TimelineRange> ranges) {
        for (TimelineRange blocked : ranges) {
            if (range.overlaps(blocked)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Scrolls so that the given hour is at the left edge.
     */
    public void scrollTo(int hour) {
        scrollToTime(new TimelineTime(hour, 0));
    }

    public void scrollToTime(TimelineTime time) {
        // For example, 8:00 gives 480 × 80dp / 60 = 640dp; post runs the scroll later on the UI
        // thread instead of inside this call.
        post(() -> scrollTo((int) (time.toMinutes() * hourWidth / 60f), 0));
    }

    public void notifyListener() {
        // Nothing is sent while there is no selection.
        if (onRangeSelectedListener != null && selectedRange != null) {
            onRangeSelectedListener.onSelectedRangeChanged(selectedRange.getStartTime(), selectedRange.getEndTime());
        }
    }

    /**
     * The drawn day inside the scroll view; it handles the touches that select.
     */
    public class Track extends View {
        /**
         * These modes say what the current gesture changes: nothing (a scroll or a tap), the
         * start, the end, or the whole range.
         */
        public static final int NONE = 0, START = 1, END = 2, MOVE = 3;
        public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        public int dragMode = NONE;
        /**
         * Minutes from the selection start to the finger when a MOVE began, kept so that the range
         * stays under the finger.
         */
        public int dragOffset;
        /**
         * The down position in track pixels, used to tell a tap (under 8dp of travel) from a
         * scroll.
         */
        public float downX;

        public Track(Context context) {
            super(context);
            textPaint.setColor(Color.DKGRAY);
            textPaint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
        }

        public float xOf(TimelineTime time) {
            return time.toMinutes() * hourWidth / 60f;
        }

        public int minuteAt(float x) {
            // Pixels are converted to minutes and rounded to the nearest step; for example, x =
            // 130dp gives 97.5 minutes, or 6.5 steps, which rounds to 7, so 105 (1:45).
            int minute = Math.round(x * 60f / hourWidth / STEP_MINUTES) * STEP_MINUTES;
            // Touches beyond either end of the track map to the edges of the day.
            return Math.max(0, Math.min(DAY_MINUTES, minute));
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int mode = MeasureSpec.getMode(heightMeasureSpec);
            int size = MeasureSpec.getSize(heightMeasureSpec);
            // The height takes an exact size, is capped at 64dp under an upper bound, and is 64dp
            // when unconstrained; the width is always the whole day.
            int height = mode == MeasureSpec.EXACTLY ? size
                    : mode == MeasureSpec.AT_MOST ? Math.min(size, (int) (64 * density)) : (int) (64 * density);
            setMeasuredDimension((int) (24 * hourWidth), height);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // The bands start below the hour labels, which sit on the first text line.
            float top = textPaint.getTextSize() + 4 * density;
            paint.setColor(Color.LTGRAY);
            // These are drawn first so that the selection and hour lines are painted over them.
            for (TimelineRange range : unselectableRanges) {
                canvas.drawRect(xOf(range.getStartTime()), top, xOf(range.getEndTime()), getHeight(), paint);
            }
            if (selectedRange != null) {
                paint.setColor(selectedColor);
                // setColor also sets alpha, so the half-transparent fill must come after it; the
                // opaque 3dp bars drawn next mark the edge handles.
                paint.setAlpha(128);
                float left = xOf(selectedRange.getStartTime());
                float right = xOf(selectedRange.getEndTime());
                canvas.drawRect(left, top, right, getHeight(), paint);
                paint.setAlpha(255);
                canvas.drawRect(left, top, left + 3 * density, getHeight(), paint);
                canvas.drawRect(right - 3 * density, top, right, getHeight(), paint);
            }
            paint.setColor(Color.GRAY);
            // The hour lines and labels are drawn last, on top of every band.
            for (int hour = 0; hour < 24; hour++) {
                float x = hour * hourWidth;
                canvas.drawLine(x, top, x, getHeight(), paint);
                canvas.drawText(NewTimelineView.hourLabel(hour), x + 2 * density, textPaint.getTextSize(), textPaint);
            }
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            float x = event.getX();
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = x;
                    dragMode = NONE;
                    if (selectedRange != null) {
                        float left = xOf(selectedRange.getStartTime());
                        float right = xOf(selectedRange.getEndTime());
                        float grip = 16 * density;
                        // Edges win over the middle, and the start is tested first, so on a
                        // selection narrower than twice the grip (for example 15 minutes, which is
                        // 20dp) a touch near both edges grabs the start.
                        if (Math.abs(x - left) < grip) {
                            dragMode = START;
                        } else if (Math.abs(x - right) < grip) {
                            dragMode = END;
                        } else if (x > left && x < right) {
                            dragMode = MOVE;
                            // For example, with a selection of 10:00–11:00 and a touch at 10:30
                            // the offset is 30, so moving the finger to 14:30 gives a start of
                            // 14:00.
                            dragOffset = minuteAt(x) - selectedRange.getStartTime().toMinutes();
                        }
                    }
                    // a drag on the selection changes it; any other drag scrolls the day
                    getParent().requestDisallowInterceptTouchEvent(dragMode != NONE);
                    return true;
                case MotionEvent.ACTION_MOVE:
                    if (dragMode != NONE) {
                        // Each move rebuilds the selection from the snapped minute; nothing is
                        // reported until the finger lifts.
                        drag(minuteAt(x));
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                    // A press with little travel that grabbed no edge or middle is a tap: the
                    // selection jumps there keeping its length, or with 30 minutes if none
                    // existed.
                    if (dragMode == NONE && Math.abs(x - downX) < 8 * density) {
                        int length = selectedRange == null ? 30
                                : selectedRange.getEndTime().toMinutes() - selectedRange.getStartTime().toMinutes();
                        // Shifting by hourWidth / 8 (7.5 minutes) before rounding picks the
                        // quarter hour that holds the tap; for example, 10:14 gives 10:06.5 and so
                        // 10:00, while 10:20 gives 10:12.5 and so 10:15. The start is then capped
                        // so that the range ends by 24:00.
                        int start = Math.min(Math.max(0, minuteAt(x - hourWidth / 8f)), DAY_MINUTES - length);
                        setSelection(start, start + length);
                    }
                    // A scroll gesture (no drag mode and longer travel) ends without a report.
                    if (dragMode != NONE || Math.abs(x - downX) < 8 * density) {
                        notifyListener();
                    }
                    dragMode = NONE;
                    return true;
                case MotionEvent.ACTION_CANCEL:
                    // A cancelled drag keeps whatever selection it reached and reports nothing.
                    dragMode = NONE;
                    return true;
                default:
                    // Other actions, such as a second pointer, are not consumed.
                    return false;
            }
        }

        public void drag(int minute) {
            int start = selectedRange.getStartTime().toMinutes();
            int end = selectedRange.getEndTime().toMinutes();
            if (dragMode == START) {
                // The start stays at least one step before the end, and minuteAt already keeps it
                // at or above 0.
                start = Math.min(minute, end - STEP_MINUTES);
            } else if (dragMode == END) {
                // The end stays at least one step after the start.
                end = Math.max(minute, start + STEP_MINUTES);
            } else {
                int length = end - start;
                // The moved range keeps its length and is clamped inside 0:00–24:00; for example,
                // a 60-minute range dragged past the end stops at 23:00–24:00.
                start = Math.max(0, Math.min(minute - dragOffset, DAY_MINUTES - length));
                end = start + length;
            }
            setSelection(start, end);
        }

        public void setSelection(int start, int end) {
            // A new range replaces the old one because TimelineRange's times are final.
            selectedRange = new TimelineRange(TimelineTime.ofMinutes(start), TimelineTime.ofMinutes(end));
            invalidate();
        }
    }
}
