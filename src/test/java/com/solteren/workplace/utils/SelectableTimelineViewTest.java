/*
 * Drives SelectableTimelineView directly: the default pick around blocked ranges, and touches
 * dispatched to its first child track. The listener writes each reported range into a one-element
 * array that the assertions read.
 */
package com.solteren.workplace.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The booking timeline's selection (J8, J11): the default range it picks around the blocked ranges,
 * and the user's tap and edge drag, each reported to the listener.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectableTimelineViewTest {

    static TimelineRange range(int fromHour, int fromMinute, int toHour, int toMinute) {
        return new TimelineRange(new TimelineTime(fromHour, fromMinute), new TimelineTime(toHour, toMinute));
    }

    final SelectableTimelineView view = new SelectableTimelineView(RuntimeEnvironment.getApplication());
    /**
     * A one-element array lets the listener lambda write to it; it holds the last range reported.
     */
    final String[] told = new String[1];

    String selection() {
        return view.getSelectedRangeStartTime() + "-" + view.getSelectedRangeEndTime();
    }

    void touch(int action, float hours) {
        View track = view.getChildAt(0);
        // x is hours × hourWidth, so 15.2 lands 12 minutes past 15:00; y is fixed at 10 and both
        // event times are 0.
        track.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, hours * view.hourWidth, 10, 0));
    }

    @Test
    public void defaultRangeIsTheFirstFreeSlotFromEightAndLastsAnHourForPaidRooms() {
        view.setOnRangeSelectedListener((start, end) -> told[0] = start + "-" + end);
        ArrayList<TimelineRange> blocked = new ArrayList<>(Arrays.asList(range(0, 0, 8, 15), range(9, 0, 10, 0)));
        view.setUnselectableRanges(blocked, true);
        assertNull(view.getSelectedRangeStartTime());

        view.selectDefaultRanger(blocked, 25);
        // 8:15-9:15 would run into the 9:00 booking
        assertEquals("10:00-11:00", selection());
        assertEquals("10:00-11:00", told[0]);

        // The current 10:00–11:00 is still clear of every blocked range, so a second default pick
        // leaves it in place.
        view.selectDefaultRanger(blocked, 0);
        assertEquals("a free selection is kept", "10:00-11:00", selection());

        ArrayList<TimelineRange> wholeDay = new ArrayList<>(Arrays.asList(range(0, 0, 24, 0)));
        // The whole-day block overlaps the current selection, so the selection is cleared.
        view.setUnselectableRanges(wholeDay, true);
        assertNull("an overlapping selection is dropped", view.getSelectedRangeStartTime());
        // A hand-set placeholder; with no free slot, the default pick reports it to the listener
        // unchanged.
        view.selectRange(range(8, 0, 8, 30));
        view.selectDefaultRanger(wholeDay, 0);
        assertEquals("nothing free: the placeholder stays and is checked", "08:00-08:30", told[0]);
    }

    @Test
    public void tapMovesTheSelectionAndDraggingAnEdgeResizesIt() {
        view.setOnRangeSelectedListener((start, end) -> told[0] = start + "-" + end);
        view.selectRange(range(8, 0, 9, 0));

        // A tap at 15.2 h (15:12) snaps down to the 15:00 quarter and keeps the one-hour length.
        touch(MotionEvent.ACTION_DOWN, 15.2f);
        touch(MotionEvent.ACTION_UP, 15.2f);
        assertEquals("the tapped quarter hour, same length", "15:00-16:00", told[0]);

        // Pressing on the end edge at 16:00 and dragging to 17.5 h moves only the end, to 17:30.
        touch(MotionEvent.ACTION_DOWN, 16f);
        touch(MotionEvent.ACTION_MOVE, 17.5f);
        touch(MotionEvent.ACTION_UP, 17.5f);
        assertEquals("15:00-17:30", told[0]);

        // Dragging the start edge from 15:00 past the 17:30 end to 18:00 clamps it one quarter
        // hour before that end, at 17:15.
        touch(MotionEvent.ACTION_DOWN, 15f);
        touch(MotionEvent.ACTION_MOVE, 18f);
        touch(MotionEvent.ACTION_UP, 18f);
        assertEquals("the start can't pass the end", "17:15-17:30", told[0]);
    }
}
