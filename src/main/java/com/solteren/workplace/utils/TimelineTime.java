/*
 * Holds an hour and a minute and compares times through their total minutes, the unit the
 * timelines compute in; ofMinutes turns such totals back into a time, for example 135 gives 2:15
 * and 1440 gives 24:00.
 */
package com.solteren.workplace.utils;

/**
 * A time of day on the room timelines, from 0:00 up to 24:00 (the end of the day).
 */
public class TimelineTime {
    public final int hour;
    public final int minute;

    public TimelineTime(int hour, int minute) {
        this.hour = hour;
        this.minute = minute;
    }

    public static TimelineTime ofMinutes(int minutes) {
        return new TimelineTime(minutes / 60, minutes % 60);
    }

    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }

    public int toMinutes() {
        return hour * 60 + minute;
    }

    public boolean isAfter(TimelineTime other) {
        return toMinutes() > other.toMinutes();
    }

    public boolean isBefore(TimelineTime other) {
        return toMinutes() < other.toMinutes();
    }

    @Override
    public String toString() {
        // Both fields have two digits, so 9:05 prints as 09:05 and the end of the day as 24:00.
        return String.format("%02d:%02d", hour, minute);
    }
}
