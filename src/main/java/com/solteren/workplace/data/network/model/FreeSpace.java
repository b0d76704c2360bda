/*
 * Holds one space record parsed from JSON by Gson, with nested types for busy blocks, events,
 * booking-policy conflicts and start and end times. A FreeSpace owns a list of BusyAt blocks, each
 * block holds Event and BookingPolicyConflict lists, and an Event holds a Start and an End.
 * getStartedAt, getEndedAt and getEventBookingId read only the first block and its first event;
 * the two time getters fall back to the first conflict, and all three return an empty string when
 * there are no blocks. equals and hashCode cover every serialized field and recurse through the
 * nested types, so two records match only when their whole busy structure matches.
 */
package com.solteren.workplace.data.network.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

import timber.log.Timber;

public class FreeSpace {
  @Expose
  @SerializedName("robinSpaceId")
  public Integer id;

  @Expose
  @SerializedName("spaceName")
  public String name;

  @Expose
  @SerializedName("description")
  public String description;

  @Expose
  @SerializedName("capacity")
  public Integer capacity;

  @Expose
  @SerializedName("image")
  public String image;

  /**
   * The floor number arrives as a String under robinFloorNumber, while the floor id further down
   * is an Integer.
   */
  @Expose
  @SerializedName("robinFloorNumber")
  public String floor;

  /**
   * This is a plain stored value; getEventBookingId does not read it and instead takes the id from
   * the first event in busyAt.
   */
  @Expose
  @SerializedName("eventId")
  public String bookingEventId;

  @Expose
  @SerializedName("bookedUntil")
  public Date bookedUntil;

  /**
   * Stays null when the key is absent from the JSON; each derived getter below checks for null and
   * empty before indexing into it.
   */
  @Expose
  @SerializedName("busyAt")
  public List<BusyAt> busyAt = null;

  @Expose
  @SerializedName("type")
  public String type;

  /**
   * The building and floor ids are boxed Integers, so each is null when its key is missing.
   */
  @Expose
  @SerializedName("robinBuildingId")
  public Integer robinBuildingId;

  @Expose
  @SerializedName("robinFloorId")
  public Integer robinFloorId;

  /**
   * Mapped from the capitalized key End, which is different from the lowercase end inside Event;
   * getTimezone and setTimeZone both go through this object.
   */
  @Expose
  @SerializedName("End")
  public End freeSpaceEnd;

  @Expose
  @SerializedName("robinFloorName")
  public String robinFloorName;

  @Expose
  @SerializedName("unitPrice")
  public Integer unitPrice;

  public Date getBookedUntil() {
    return bookedUntil;
  }

  public String getBookingEventId() {
    return bookingEventId;
  }

  public List<BusyAt> getBusyAt() {
    return busyAt;
  }

  public Integer getCapacity() {
    return capacity;
  }

  public String getDescription() {
    return description;
  }

  public End getEnd() {
    return freeSpaceEnd;
  }

  /**
   * Returns the end time of the first busy block: the first event's ended_at when that block has
   * events, otherwise the end of its first booking-policy conflict. Example: busyAt = [{events:
   * [], booking_policy_conflicts: [{end: "E"}]}] gives "E", and [{events: [{ended_at: "X"}]}]
   * gives "X". Later blocks and later events are ignored.
   */
  public String getEndedAt() {
    if (busyAt != null && !busyAt.isEmpty()) {
      if (busyAt != null && !busyAt.isEmpty()) {
        // A first block whose "events" key is missing is treated like one with no events.
        if (busyAt.get(0).getEvents() != null && !busyAt.get(0).getEvents().isEmpty()) {
          return busyAt.get(0).getEvents().get(0).getEndedAt();
        } else {
          // Reached when events is null or empty; throws if the conflicts list is null or empty.
          return busyAt.get(0).getBookingPolicyConflicts().get(0).getEnd();
        }
      }
    }
    // An empty string, not null, is what callers get when there is no busy block at all.
    return "";
  }

  /**
   * Returns the id of the first event in the first busy block, or an empty string when there is
   * none; unlike the time getters there is no conflict fallback, since BookingPolicyConflict
   * carries no id.
   */
  public String getEventBookingId() {
    if (busyAt != null && !busyAt.isEmpty()) {
      if (busyAt != null && !busyAt.isEmpty()) {
        if (busyAt.get(0).getEvents() != null && !busyAt.get(0).getEvents().isEmpty()) {
          return busyAt.get(0).getEvents().get(0).getId();
        }
      }
    }
    return "";
  }

  public String getFloor() {
    return floor;
  }

  public Integer getId() {
    return id;
  }

  public String getImage() {
    return image;
  }

  public String getName() {
    return name;
  }

  public Integer getRobinBuildingId() {
    return robinBuildingId;
  }

  public Integer getRobinFloorId() {
    return robinFloorId;
  }

  /**
   * Mirrors getEndedAt for start times, choosing the first event's started_at or else the first
   * conflict's start, and returns "" when busyAt is null or empty.
   */
  public String getStartedAt() {
    if (busyAt != null && !busyAt.isEmpty()) {
      if (busyAt != null && !busyAt.isEmpty()) {
        // Both lists of the first block are logged at debug level under one tag before the branch,
        // so they are recorded even when the conflict fallback then throws.
        Timber.tag("testbookingevents").d("it is 1:%s", busyAt.get(0).getEvents());

        Timber.tag("testbookingevents")
          .d("it is 2:%s", busyAt.get(0).getBookingPolicyConflicts());

        if (busyAt.get(0).getEvents() != null && !busyAt.get(0).getEvents().isEmpty()) {
          return busyAt.get(0).getEvents().get(0).getStartedAt();
        } else {
          // The same fallback as getEndedAt, reading start instead of end from the first conflict.
          return busyAt.get(0).getBookingPolicyConflicts().get(0).getStart();
        }
      }
    }
    return "";
  }

  @NonNull
  public String getTimezone() {
    // An empty string stands in when no End was parsed, so callers need not check the End object
    // for null; otherwise its time_zone value is passed through unchanged.
    return freeSpaceEnd == null ? "" : freeSpaceEnd.getTimeZone();
  }

  public String getType() {
    return type;
  }

  public Integer getUnitPrice() {
    return unitPrice;
  }

  @Override
  public boolean equals(Object other) {
    // Compares fifteen fields with Objects.equals, so null equals null; busyAt and freeSpaceEnd
    // compare through the nested equals methods, which makes list order and every event field
    // significant.
    if (other == this) {
      return true;
    }
    if (!(other instanceof FreeSpace)) {
      return false;
    }
    FreeSpace rhs = ((FreeSpace) other);
    if (!Objects.equals(this.id, rhs.id)) {
      return false;
    }
    if (!Objects.equals(this.name, rhs.name)) {
      return false;
    }
    if (!Objects.equals(this.description, rhs.description)) {
      return false;
    }
    if (!Objects.equals(this.capacity, rhs.capacity)) {
      return false;
    }
    if (!Objects.equals(this.image, rhs.image)) {
      return false;
    }
    if (!Objects.equals(this.floor, rhs.floor)) {
      return false;
    }
    if (!Objects.equals(this.bookingEventId, rhs.bookingEventId)) {
      return false;
    }
    if (!Objects.equals(this.busyAt, rhs.busyAt)) {
      return false;
    }
    if (!Objects.equals(this.freeSpaceEnd, rhs.freeSpaceEnd)) {
      return false;
    }
    if (!Objects.equals(this.type, rhs.type)) {
      return false;
    }
    if (!Objects.equals(this.robinBuildingId, rhs.robinBuildingId)) {
      return false;
    }
    if (!Objects.equals(this.robinFloorId, rhs.robinFloorId)) {
      return false;
    }
    if (!Objects.equals(this.robinFloorName, rhs.robinFloorName)) {
      return false;
    }
    if (!Objects.equals(this.unitPrice, rhs.unitPrice)) {
      return false;
    }
    if (!Objects.equals(this.bookedUntil, rhs.bookedUntil)) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Folds the same fifteen fields as equals with the 31-multiplier scheme, each null adding 0.
    // Example: a record with only id = 1 set hashes to 31^14 in int arithmetic, wrapping on
    // overflow. A field added to equals must also be added here, or equal objects could get
    // different codes.
    int result = (id != null ? id.hashCode() : 0);
    result = 31 * result + (name != null ? name.hashCode() : 0);
    result = 31 * result + (description != null ? description.hashCode() : 0);
    result = 31 * result + (capacity != null ? capacity.hashCode() : 0);
    result = 31 * result + (image != null ? image.hashCode() : 0);
    result = 31 * result + (floor != null ? floor.hashCode() : 0);
    result = 31 * result + (bookingEventId != null ? bookingEventId.hashCode() : 0);
    result = 31 * result + (bookedUntil != null ? bookedUntil.hashCode() : 0);
    result = 31 * result + (busyAt != null ? busyAt.hashCode() : 0);
    result = 31 * result + (type != null ? type.hashCode() : 0);
    result = 31 * result + (robinBuildingId != null ? robinBuildingId.hashCode() : 0);
    result = 31 * result + (robinFloorId != null ? robinFloorId.hashCode() : 0);
    result = 31 * result + (freeSpaceEnd != null ? freeSpaceEnd.hashCode() : 0);
    result = 31 * result + (robinFloorName != null ? robinFloorName.hashCode() : 0);
    result = 31 * result + (unitPrice != null ? unitPrice.hashCode() : 0);
    return result;
  }

  public void setBookedUntil(Date bookedUntil) {
    this.bookedUntil = bookedUntil;
  }

  public void setBookingEventId(String bookingEventId) {
    this.bookingEventId = bookingEventId;
  }

  /**
   * Stores the given list reference, not a copy, so later changes to that list show through
   * getBusyAt and the derived getters.
   */
  public void setBusyAt(List<BusyAt> busyAt) {
    this.busyAt = busyAt;
  }

  public void setCapacity(Integer capacity) {
    this.capacity = capacity;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public void setEnd(End freeSpaceEnd) {
    this.freeSpaceEnd = freeSpaceEnd;
  }

  public void setFloor(String floor) {
    this.floor = floor;
  }

  public void setId(Integer id) {
    this.id = id;
  }

  public void setImage(String image) {
    this.image = image;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setRobinBuildingId(Integer robinBuildingId) {
    this.robinBuildingId = robinBuildingId;
  }

  public void setRobinFloorId(Integer robinFloorId) {
    this.robinFloorId = robinFloorId;
  }

  /**
   * Writes into the existing End object instead of creating one, so freeSpaceEnd must already be
   * set, by parsing or by setEnd, before this is called; the new value is what getTimezone returns
   * afterwards.
   */
  public void setTimeZone(@NonNull String timeZone) {
    this.freeSpaceEnd.timeZone = timeZone;
  }

  public void setType(String type) {
    this.type = type;
  }

  public void setUnitPrice(Integer unitPrice) {
    this.unitPrice = unitPrice;
  }

  /**
   * A booking-policy conflict inside a busy block, with start and end kept as raw strings; it
   * supplies the fallback times when a block has no events. equals and hashCode both use
   * commons-lang builders over the same three fields.
   */
  public class BookingPolicyConflict {

    @Expose
    @SerializedName("end")
    public String end;

    @Expose
    @SerializedName("start")
    public String start;

    @Expose
    @SerializedName("type")
    public String type;

    @Override
    public boolean equals(Object other) {
      if (other == this) {
        return true;
      }
      if (!(other instanceof BookingPolicyConflict)) {
        return false;
      }
      BookingPolicyConflict rhs = ((BookingPolicyConflict) other);
      return new EqualsBuilder()
        .append(this.start, rhs.start)
        .append(this.type, rhs.type)
        .append(this.end, rhs.end)
        .isEquals();
    }

    public String getEnd() {
      return end;
    }

    public String getStart() {
      return start;
    }

    public String getType() {
      return type;
    }

    @Override
    public int hashCode() {
      return new HashCodeBuilder().append(start).append(type).append(end).toHashCode();
    }

    public void setEnd(String end) {
      this.end = end;
    }

    public void setStart(String start) {
      this.start = start;
    }

    public void setType(String type) {
      this.type = type;
    }
  }

  /**
   * A date_time string plus a time_zone string, used as Event.start; it has the same shape as End
   * but is a separate type, so a Start never equals an End.
   */
  public class Start {
    @Expose
    @SerializedName("date_time")
    public String dateTime;

    @Expose
    @SerializedName("time_zone")
    public String timeZone;

    @Override
    public boolean equals(Object other) {
      if (other == this) {
        return true;
      }
      if (!(other instanceof Start)) {
        return false;
      }
      Start rhs = ((Start) other);
      if (!Objects.equals(this.dateTime, rhs.dateTime)) {
        return false;
      }
      if (!Objects.equals(this.timeZone, rhs.timeZone)) {
        return false;
      }
      return true;
    }

    public String getDateTime() {
      return dateTime;
    }

    public String getTimeZone() {
      return timeZone;
    }

    @Override
    public int hashCode() {
      int result = (dateTime != null ? dateTime.hashCode() : 0);
      result = 31 * result + (timeZone != null ? timeZone.hashCode() : 0);
      return result;
    }

    public void setDateTime(String dateTime) {
      this.dateTime = dateTime;
    }

    public void setTimeZone(String timeZone) {
      this.timeZone = timeZone;
    }
  }

  /**
   * One event inside a busy block; FreeSpace reads only its id, started_at and ended_at. seriesId
   * and recurrenceId are typed Object, so Gson fills them with whatever JSON value appears, and
   * equals compares them with that value's own equals.
   */
  public class Event {
    @Expose @SerializedName("id")
    public String id;

    @Expose @SerializedName("series_id")
    public Object seriesId;

    @Expose @SerializedName("recurrence_id")
    public Object recurrenceId;

    @Expose @SerializedName("uid")
    public String uid;

    @Expose @SerializedName("space_id")
    public Integer spaceId;

    @Expose @SerializedName("start")
    public Start start;

    @Expose @SerializedName("end")
    public End end;

    @Expose @SerializedName("started_at")
    public String startedAt;

    @Expose @SerializedName("ended_at")
    public String endedAt;

    @Override
    public boolean equals(Object other) {
      if (other == this) {
        return true;
      }
      if (!(other instanceof Event)) {
        return false;
      }
      Event rhs = ((Event) other);
      if (!Objects.equals(this.id, rhs.id)) {
        return false;
      }
      if (!Objects.equals(this.seriesId, rhs.seriesId)) {
        return false;
      }
      if (!Objects.equals(this.recurrenceId, rhs.recurrenceId)) {
        return false;
      }
      if (!Objects.equals(this.uid, rhs.uid)) {
        return false;
      }
      if (!Objects.equals(this.spaceId, rhs.spaceId)) {
        return false;
      }
      if (!Objects.equals(this.start, rhs.start)) {
        return false;
      }
      if (!Objects.equals(this.end, rhs.end)) {
        return false;
      }
      if (!Objects.equals(this.startedAt, rhs.startedAt)) {
        return false;
      }
      if (!Objects.equals(this.endedAt, rhs.endedAt)) {
        return false;
      }
      return true;
    }

    public End getEnd() {
      return end;
    }

    public String getEndedAt() {
      return endedAt;
    }

    public String getId() {
      return id;
    }

    public Object getRecurrenceId() {
      return recurrenceId;
    }

    public Object getSeriesId() {
      return seriesId;
    }

    public Integer getSpaceId() {
      return spaceId;
    }

    public Start getStart() {
      return start;
    }

    public String getStartedAt() {
      return startedAt;
    }

    public String getUid() {
      return uid;
    }

    @Override
    public int hashCode() {
      int result = (id != null ? id.hashCode() : 0);
      result = 31 * result + (seriesId != null ? seriesId.hashCode() : 0);
      result = 31 * result + (recurrenceId != null ? recurrenceId.hashCode() : 0);
      result = 31 * result + (uid != null ? uid.hashCode() : 0);
      result = 31 * result + (spaceId != null ? spaceId.hashCode() : 0);
      result = 31 * result + (start != null ? start.hashCode() : 0);
      result = 31 * result + (end != null ? end.hashCode() : 0);
      result = 31 * result + (startedAt != null ? startedAt.hashCode() : 0);
      result = 31 * result + (endedAt != null ? endedAt.hashCode() : 0);
      return result;
    }

    public void setEnd(End end) {
      this.end = end;
    }

    public void setEndedAt(String endedAt) {
      this.endedAt = endedAt;
    }

    public void setId(String id) {
      this.id = id;
    }

    public void setRecurrenceId(Object recurrenceId) {
      this.recurrenceId = recurrenceId;
    }

    public void setSeriesId(Object seriesId) {
      this.seriesId = seriesId;
    }

    public void setSpaceId(Integer spaceId) {
      this.spaceId = spaceId;
    }

    public void setStart(Start start) {
      this.start = start;
    }

    public void setStartedAt(String startedAt) {
      this.startedAt = startedAt;
    }

    public void setUid(String uid) {
      this.uid = uid;
    }
  }

  /**
   * A date_time and time_zone pair, used both for the space-level End and for each Event's end.
   */
  public class End {

    @Expose
    @SerializedName("date_time")
    public String dateTime;

    @Expose
    @SerializedName("time_zone")
    public String timeZone;

    @Override
    public boolean equals(Object other) {
      if (other == this) {
        return true;
      }
      if (!(other instanceof End)) {
        return false;
      }
      End rhs = ((End) other);
      if (!Objects.equals(this.dateTime, rhs.dateTime)) {
        return false;
      }
      if (!Objects.equals(this.timeZone, rhs.timeZone)) {
        return false;
      }
      return true;
    }

    public String getDateTime() {
      return dateTime;
    }

    public String getTimeZone() {
      return timeZone;
    }

    @Override
    public int hashCode() {
      int result = (dateTime != null ? dateTime.hashCode() : 0);
      result = 31 * result + (timeZone != null ? timeZone.hashCode() : 0);
      return result;
    }

    public void setDateTime(String dateTime) {
      this.dateTime = dateTime;
    }

    public void setTimeZone(String timeZone) {
      this.timeZone = timeZone;
    }
  }

  /**
   * One busy interval, with from and to as strings, together with the events and booking-policy
   * conflicts it contains; both lists stay null when their keys are absent.
   */
  public class BusyAt {

    @Expose
    @SerializedName("events")
    public List<Event> events = null;

    @Expose
    @SerializedName("to")
    public String to;

    @Expose
    @SerializedName("from")
    public String from;

    @Expose
    @SerializedName("booking_policy_conflicts")
    public List<BookingPolicyConflict> bookingPolicyConflicts = null;

    @Override
    public boolean equals(Object other) {
      if (other == this) {
        return true;
      }
      if (!(other instanceof BusyAt)) {
        return false;
      }
      BusyAt rhs = ((BusyAt) other);
      if (!Objects.equals(this.to, rhs.to)) {
        return false;
      }
      if (!Objects.equals(this.from, rhs.from)) {
        return false;
      }
      if (!Objects.equals(this.events, rhs.events)) {
        return false;
      }
      if (!Objects.equals(this.bookingPolicyConflicts, rhs.bookingPolicyConflicts)) {
        return false;
      }
      return true;
    }

    public List<BookingPolicyConflict> getBookingPolicyConflicts() {
      return bookingPolicyConflicts;
    }

    public List<Event> getEvents() {
      return events;
    }

    public String getFrom() {
      return from;
    }

    public String getTo() {
      return to;
    }

    @Override
    public int hashCode() {
      // Hashes from, to, events and conflicts, the same four fields that equals compares; the list
      // hashes depend on each element's hashCode, so Event, Start and End hashing all feed into
      // this value.
      int result = (from != null ? from.hashCode() : 0);
      result = 31 * result + (to != null ? to.hashCode() : 0);
      result = 31 * result + (events != null ? events.hashCode() : 0);
      result = 31 * result + (bookingPolicyConflicts != null ? bookingPolicyConflicts.hashCode()
        : 0);
      return result;
    }

    public void setBookingPolicyConflicts(List<BookingPolicyConflict> bookingPolicyConflicts) {
      this.bookingPolicyConflicts = bookingPolicyConflicts;
    }

    public void setEvents(List<Event> events) {
      this.events = events;
    }

    public void setFrom(String from) {
      this.from = from;
    }

    public void setTo(String to) {
      this.to = to;
    }
  }
}
