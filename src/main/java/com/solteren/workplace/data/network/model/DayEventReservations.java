/*
 * Groups UpcomingMeetings under one date; callers add the meetings one at a time, and the count is
 * read from the list.
 */
package com.solteren.workplace.data.network.model;

import org.threeten.bp.LocalDate;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * The upcoming meetings of one day (the meetings' counterpart of DayReservations); equal by date.
 */
public class DayEventReservations {

    public LocalDate dayDate;
    /**
     * Starts empty, and getUpcomingMeetingCount returns its size, e.g. three addUpcomingEvent
     * calls give 3.
     */
    public ArrayList<UpcomingMeetings> upcomingEvents = new ArrayList<>();

    public DayEventReservations(LocalDate dayDate) {
        this.dayDate = dayDate;
    }

    public LocalDate getDayDate() {
        return dayDate;
    }

    public List<UpcomingMeetings> getUpcomingEvents() {
        return upcomingEvents;
    }

    public void addUpcomingEvent(UpcomingMeetings upcomingMeeting) {
        upcomingEvents.add(upcomingMeeting);
    }

    public int getUpcomingMeetingCount() {
        return upcomingEvents.size();
    }

    /**
     * Compares only dayDate, so contains or indexOf on a list finds the entry for a date whatever
     * meetings it holds; two null dates count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DayEventReservations)) return false;
        return Objects.equals(dayDate, ((DayEventReservations) o).dayDate);
    }

    /**
     * Keeps hashing in step with equals, giving 0 for a null date.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(dayDate);
    }
}
