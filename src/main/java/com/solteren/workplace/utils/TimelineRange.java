package com.solteren.workplace.utils;

/**
 * A stretch of one day on the room timelines, from its start time up to its end time.
 */
public class TimelineRange {
    public final TimelineTime startTime;
    public final TimelineTime endTime;

    public TimelineRange(TimelineTime startTime, TimelineTime endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public TimelineTime getStartTime() {
        return startTime;
    }

    public TimelineTime getEndTime() {
        return endTime;
    }

    /**
     * True when the two ranges share some time; ranges that only touch do not overlap.
     */
    public boolean overlaps(TimelineRange other) {
        // Both comparisons are strict, so 9:00-10:00 and 10:00-11:00 do not overlap.
        return startTime.isBefore(other.endTime) && endTime.isAfter(other.startTime);
    }
}
