/*
 * Pairs one visitor with the meeting it came from so a single row can read both. Name and email
 * getters read the visitor, the meeting getters read the meeting, and the two position fields are
 * plain values set from outside. It implements StickyMainData so rows can go into that library's
 * list.
 */
package com.solteren.workplace.data.network.model;

import com.saber.stickyheader.stickyData.StickyMainData;

import java.util.ArrayList;

/**
 * One row of the upcoming guests list: a visitor together with the meeting it belongs to.
 */
public class UpcomingGuest implements StickyMainData {

    public UpcomingGuestsList.Visitor visitor;
    public Meeting meeting;
    /**
     * Neither position is set by the constructor, so both stay 0 until their setters are called.
     */
    public int itemPosition;
    public int maxItemPosition;

    public UpcomingGuest(UpcomingGuestsList.Visitor visitor, Meeting meeting) {
        this.visitor = visitor;
        this.meeting = meeting;
    }

    /**
     * Visitor getters throw NullPointerException if the constructor got a null visitor, and the
     * meeting getters do the same for a null meeting.
     */
    public String getFirstName() {
        return visitor.firstName;
    }

    public String getLastName() {
        return visitor.lastName;
    }

    public String getEmail() {
        return visitor.email;
    }

    public String getIsShortNoticeRegistration() {
        return meeting.isShortNoticeRegistration;
    }

    public String getMeetingId() {
        return meeting.id;
    }

    public String getMeetingDateStart() {
        return meeting.dateStart;
    }

    public String getMeetingDateEnd() {
        return meeting.dateEnd;
    }

    /**
     * Hands back the meeting's own list object, so changes to it show up in the meeting too.
     */
    public ArrayList<UpcomingGuestsList.Visitor> getVisitors() {
        return meeting.visitors;
    }

    public int getItemPosition() {
        return itemPosition;
    }

    public void setItemPosition(int itemPosition) {
        this.itemPosition = itemPosition;
    }

    public int getMaxItemPosition() {
        return maxItemPosition;
    }

    public void setMaxItemPosition(int maxItemPosition) {
        this.maxItemPosition = maxItemPosition;
    }
}
