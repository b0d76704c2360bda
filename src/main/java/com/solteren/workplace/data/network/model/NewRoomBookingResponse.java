/*
 * A plain ArrayList of NewRoomBooking rooms under its own name; it adds no members.
 */
package com.solteren.workplace.data.network.model;

import java.util.ArrayList;

public class NewRoomBookingResponse extends ArrayList<NewRoomBooking> {

}
