package com.solteren.workplace.data.network.model;

import java.util.List;

/**
 * One page of the rooms screen: a title (all rooms, or a floor) and its free rooms.
 */
public class RoomList {

    public String roomTitle;
    public List<FreeSpace> rooms;

    /**
     * Keeps the caller's list itself, not a copy, so later changes to it show up on this page.
     */
    public RoomList(String roomTitle, List<FreeSpace> rooms) {
        this.roomTitle = roomTitle;
        this.rooms = rooms;
    }

    public String getRoomTitle() {
        return roomTitle;
    }

    public List<FreeSpace> getRooms() {
        return rooms;
    }
}
