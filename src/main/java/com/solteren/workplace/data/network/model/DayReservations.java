/*
 * Collects the UpcomingGuest entries of one date, with a short-notice text and a guest count kept
 * beside the list.
 */
package com.solteren.workplace.data.network.model;

import org.threeten.bp.LocalDate;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * The upcoming guests of one day. Two entries are equal when their dates are, so a list holds one
 * entry per day.
 */
public class DayReservations {

    public LocalDate dayDate;
    public String shortNoticeRegistration;
    public ArrayList<UpcomingGuest> upcomingGuests = new ArrayList<>();
    /**
     * Stored apart from the list: addUpcomingGuest does not change it, so it stays 0 until
     * setUpcomingGuestCount is called and can differ from upcomingGuests.size().
     */
    public int upcomingGuestCount;

    public DayReservations(LocalDate dayDate) {
        this.dayDate = dayDate;
    }

    public LocalDate getDayDate() {
        return dayDate;
    }

    public String getShortNoticeRegistration() {
        return shortNoticeRegistration;
    }

    public void setShortNoticeRegistration(String shortNoticeRegistration) {
        this.shortNoticeRegistration = shortNoticeRegistration;
    }

    public List<UpcomingGuest> getUpcomingGuests() {
        return upcomingGuests;
    }

    /**
     * Replaces the list reference; if null is passed, later addUpcomingGuest calls throw
     * NullPointerException.
     */
    public void setUpcomingGuests(ArrayList<UpcomingGuest> upcomingGuests) {
        this.upcomingGuests = upcomingGuests;
    }

    public void addUpcomingGuest(UpcomingGuest upcomingGuest) {
        upcomingGuests.add(upcomingGuest);
    }

    public int getUpcomingGuestCount() {
        return upcomingGuestCount;
    }

    public void setUpcomingGuestCount(int upcomingGuestCount) {
        this.upcomingGuestCount = upcomingGuestCount;
    }

    /**
     * Compares dayDate alone and ignores the guests, the count and the short-notice text, so an
     * entry built with only a date can be used to look up the entry for that day.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DayReservations)) return false;
        return Objects.equals(dayDate, ((DayReservations) o).dayDate);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(dayDate);
    }
}
