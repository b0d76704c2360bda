/*
 * Drives the room presenters end to end over HTTP. Each test's signIn starts a local
 * WorkplaceServer, points preferences at it, logs in, and stores the user info, room info and
 * property id. The tests then call presenter methods and check two things: the calls recorded on
 * proxy views, and the server's state as read back through AppDataManager. The presenters get a
 * scheduler provider whose three schedulers are all trampoline, so work routed through it runs on
 * the test thread. Every fake writes into one shared calls map keyed only by method name, so a
 * later call of the same name replaces an earlier one.
 */
package com.solteren.workplace.ui.rooms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;

import com.solteren.workplace.data.AppDataManager;
import com.solteren.workplace.data.network.ApiHeader;
import com.solteren.workplace.data.network.AppApiHelper;
import com.solteren.workplace.data.network.model.DayEventReservations;
import com.solteren.workplace.data.network.model.FreeSpace;
import com.solteren.workplace.data.network.model.LoginRequest;
import com.solteren.workplace.data.network.model.RobinRequest;
import com.solteren.workplace.data.network.model.UpcomingMeetings;
import com.solteren.workplace.data.prefs.AppPreferencesHelper;
import com.solteren.workplace.service.AnalyticsService;
import com.solteren.workplace.ui.rooms.newroombookingpage.NewRoomBookingMvpView;
import com.solteren.workplace.ui.rooms.newroombookingpage.NewRoomBookingPresenter;
import com.solteren.workplace.ui.rooms.singleroom.SingleRoomMvpView;
import com.solteren.workplace.ui.rooms.singleroom.SingleRoomPresenter;
import com.solteren.workplace.ui.rooms.upcomingmeetings.UpcomingMeetingsMvpView;
import com.solteren.workplace.ui.rooms.upcomingmeetings.UpcomingMeetingsPresenter;
import com.solteren.workplace.ui.rooms.updatemeetings.UpdateMeetingsMvpView;
import com.solteren.workplace.ui.rooms.updatemeetings.UpdateMeetingsPresenter;
import com.solteren.workplace.utils.DateTimeUtils;
import com.solteren.workplace.utils.rx.SchedulerProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;

import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubserver.WorkplaceServer;

/**
 * J5, J6, J8, J10, J11 through the room presenters and AppDataManager against the stand-in back
 * end, signed in as Ana (Harbor Point, New York time).
 */
@RunWith(RobolectricTestRunner.class)
public class RoomsAndMeetingsTest {

    /**
     * The pattern has a numeric offset such as -0500. It formats the booking times sent to the
     * server and parses the start and end strings read back, so parsed values can be compared by
     * epoch second.
     */
    static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ");
    /**
     * Wall-clock times such as tomorrow at 10 are built in this zone, so they don't depend on the
     * machine's own zone.
     */
    static final ZoneId NEW_YORK = ZoneId.of("America/New_York");

    /**
     * Started in signIn and stopped in stop for every test.
     */
    WorkplaceServer server;
    AppDataManager dataManager;
    /** The last arguments of each view method, by name. */
    Map<String, Object[]> calls = new HashMap<>();

    /**
     * All three hops resolve to Schedulers.trampoline(), which runs work on the current thread.
     */
    final SchedulerProvider now = new SchedulerProvider() {
        public Scheduler ui() { return Schedulers.trampoline(); }
        public Scheduler computation() { return Schedulers.trampoline(); }
        public Scheduler io() { return Schedulers.trampoline(); }
    };

    /** A view (or service) that records its calls and says it is online. */
    @SuppressWarnings("unchecked")
    <T> T fake(Class<T> type) {
        // Only an interface can be proxied this way. Every method call on the fake, checked or
        // not, lands in the shared map under its name.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            calls.put(method.getName(), args);
            Class<?> r = method.getReturnType();
            // Among boolean methods only isNetworkConnected answers true, so presenters see the
            // device as online. Methods returning int or long get 0, and every other return type
            // gets null.
            return r == boolean.class ? method.getName().equals("isNetworkConnected")
                    : r == int.class || r == long.class ? 0 : null;
        });
    }

    @Before
    public void signIn() throws Exception {
        // Port 0 goes to start, and the URL is then asked of the running server through baseUrl()
        // rather than built by hand.
        server = WorkplaceServer.start(0);
        // The base URL is stored before the login call below, which is the first request made
        // through these preferences.
        AppPreferencesHelper prefs = new AppPreferencesHelper(RuntimeEnvironment.getApplication(), "rooms_test");
        prefs.setBaseUrl(server.baseUrl());
        dataManager = new AppDataManager(RuntimeEnvironment.getApplication(), prefs, new AppApiHelper(
                new ApiHeader(new ApiHeader.PublicApiHeader("key"), new ApiHeader.ProtectedApiHeader(null, null)), prefs));
        // blockingGet waits for each response and rethrows an error, so a failed login fails the
        // test here. User info is stored before the room-info request is made with the same
        // credentials.
        dataManager.updateUserInfo(dataManager.doServerLoginApiCall(new LoginRequest("ana.reyes@example.com", "harbor-ana-1")).blockingGet());
        dataManager.updateUserRoomInfo(dataManager.doServerRobinApiCall(new RobinRequest("ana.reyes@example.com", "harbor-ana-1")).blockingGet());
        // The property id is set directly rather than taken from either response.
        dataManager.setWorkplacePropertyId("prop-harbor");
    }

    @After
    public void stop() {
        // Ends this test's server; signIn starts another before the next test.
        server.stop();
    }

    List<UpcomingMeetings> upcoming() {
        // One day in milliseconds is 24 × 3600 × 1000 = 86,400,000. Because day is long, 30 * day
        // = 2,592,000,000 is computed in long arithmetic and does not overflow.
        long day = 24 * 3600 * 1000L;
        // The window runs from a day back to 30 days ahead, so both the book-now meeting and
        // tomorrow's bookings fall inside it; the first argument is passed as null.
        return dataManager.getUpcomingMeetingsApiCall(null, new Date(System.currentTimeMillis() - day),
                new Date(System.currentTimeMillis() + 30 * day)).blockingGet().getData();
    }

    /**
     * Returns null when no meeting in that window has the id, which the cancel and delete checks
     * rely on.
     */
    UpcomingMeetings meeting(String eventId) {
        for (UpcomingMeetings m : upcoming()) {
            if (m.getEventId().equals(eventId)) return m;
        }
        return null;
    }

    static Date minute(Date date) {
        // Integer division drops seconds and milliseconds, for example 125,999 ms / 60,000 = 2,
        // giving 120,000 ms. Booking times are therefore compared at minute precision.
        return new Date(date.getTime() / 60000 * 60000);
    }

    /** Buoy as the free-now list shows it, or null when it isn't free. */
    FreeSpace buoyNow() {
        // Only the first element's rooms are searched, after calling with true; Buoy drops out of
        // that list once it is booked.
        for (FreeSpace room : dataManager.getAllRoomData(true).blockingGet().get(0).getRooms()) {
            if (room.getName().equals("Buoy")) return room;
        }
        return null;
    }

    @Test
    public void bookNowEndsAtTheNextSlotAndEndingFreesTheRoom() {
        FreeSpace buoy = buoyNow();
        // Precondition: Buoy starts with no booking event attached.
        assertNull(buoy.getBookingEventId());
        // The fake analytics service is assigned before attach; the view fake records close and
        // showDialog.
        SingleRoomPresenter<SingleRoomMvpView> presenter = new SingleRoomPresenter<>(dataManager, now, new CompositeDisposable());
        presenter.analyticsService = fake(AnalyticsService.class);
        presenter.onAttach(fake(SingleRoomMvpView.class));
        presenter.setRoom(buoy, "test");
        // Buoy is free all day: the end is the next half-hour slot (one more inside the threshold)
        Date expected = minute(DateTimeUtils.getBookUntilDate());
        // Books Buoy from now, and the booking is then read back from dataManager.getBookedRoom().
        presenter.executeRoomAction();

        FreeSpace booked = dataManager.getBookedRoom();
        // The view being told to close is the success signal checked here.
        assertTrue(calls.containsKey("close"));
        assertEquals(expected, minute(booked.getBookedUntil()));
        // Checks the half-hour grid on epoch time: 30 × 60,000 = 1,800,000 ms. New York's offset
        // is a whole number of hours, so an epoch half hour is also a local half hour.
        assertEquals(0, minute(booked.getBookedUntil()).getTime() % (30 * 60000));
        // the room is busy: no longer among the free rooms
        assertNull(buoyNow());
        // The event id kept by dataManager finds the same meeting on the server, and that
        // meeting's end string must equal the computed end.
        UpcomingMeetings meeting = meeting(dataManager.getBookingEventId());
        assertEquals(expected, DateTimeUtils.convertStringtoCompleteDateFormat(meeting.getEnd()));

        // Given the booked room, the same action asks for confirmation through showDialog instead
        // of booking again.
        presenter.setRoom(booked, "test");
        presenter.executeRoomAction();
        // "End meeting?" -> yes
        ((DialogInterface.OnClickListener) calls.get("showDialog")[3]).onClick(null, DialogInterface.BUTTON_POSITIVE);
        // Ending clears the stored booking, and Buoy reappears in the free list with no event id.
        assertNull(dataManager.getBookedRoom());
        assertNull(buoyNow().getBookingEventId());
    }

    /** Books Buoy tomorrow for an hour from the given hour (New York) through the booking screen's presenter. */
    String bookBuoyTomorrow(int hour) {
        // Each booking uses a fresh presenter whose fakes share the calls map, so this
        // confirmBooking replaces any earlier one.
        NewRoomBookingPresenter<NewRoomBookingMvpView> presenter = new NewRoomBookingPresenter<>(dataManager, now, new CompositeDisposable());
        presenter.analyticsService = fake(AnalyticsService.class);
        presenter.onAttach(fake(NewRoomBookingMvpView.class));
        // Tomorrow in New York at the given hour, with seconds and nanos zeroed. Hour 10 formats
        // as tomorrow's date with 10:00:00 and -0400 or -0500 depending on daylight time.
        ZonedDateTime start = ZonedDateTime.now(NEW_YORK).plusDays(1).withHour(hour).withMinute(0).withSecond(0).withNano(0);
        // The first argument selects the room; the getSpaceName check in the range-booking test
        // shows it lands on Buoy.
        presenter.bookRoom("2003", start.format(ISO), start.plusHours(1).format(ISO), "ana.reyes@example.com", "Roadmap");
        @SuppressWarnings("unchecked")
        HashMap<String, String> confirmed = (HashMap<String, String>) calls.get("confirmBooking")[0];
        assertEquals("Roadmap", calls.get("confirmBooking")[1]);
        return confirmed.get("id");
    }

    @Test
    public void rangeBookingIsListedWithTheUpcomingMeetingsAndCanBeCancelled() {
        String eventId = bookBuoyTomorrow(10);
        UpcomingMeetings booked = meeting(eventId);
        assertEquals("Buoy", booked.getSpaceName());
        // The start string is parsed with its own offset and moved to New York, so the hour check
        // holds whatever offset the server writes.
        assertEquals(10, ZonedDateTime.parse(booked.getStart(), ISO).withZoneSameInstant(NEW_YORK).getHour());

        UpcomingMeetingsPresenter<UpcomingMeetingsMvpView> presenter = new UpcomingMeetingsPresenter<>(dataManager, now, new CompositeDisposable());
        presenter.onAttach(fake(UpcomingMeetingsMvpView.class));
        // onViewPrepared loads the meetings and hands the view a list grouped by day through
        // addData.
        presenter.onViewPrepared();
        @SuppressWarnings("unchecked")
        ArrayList<DayEventReservations> days = (ArrayList<DayEventReservations>) calls.get("addData")[0];
        DayEventReservations tomorrow = null;
        for (DayEventReservations day : days) {
            // Tomorrow's group is matched by its New York local date; if several groups matched,
            // the last would win.
            if (day.getDayDate().equals(ZonedDateTime.now(NEW_YORK).plusDays(1).toLocalDate())) tomorrow = day;
        }
        boolean listed = false;
        // |= keeps listed true once any event id has matched.
        for (UpcomingMeetings m : tomorrow.getUpcomingEvents()) listed |= m.getEventId().equals(eventId);
        assertTrue(listed);
        assertTrue(calls.containsKey("updateView"));

        // Cancels by id and space name; the view is then told to refresh, and the server no longer
        // returns the meeting.
        presenter.onMeetingRoomCanceled(eventId, "Buoy");
        assertTrue(calls.containsKey("refreshScreen"));
        assertNull(meeting(eventId));
    }

    @Test
    public void updateMovesTheMeetingAndDeleteRemovesIt() {
        String eventId = bookBuoyTomorrow(10);
        UpdateMeetingsPresenter<UpdateMeetingsMvpView> presenter = new UpdateMeetingsPresenter<>(dataManager, now, new CompositeDisposable());
        presenter.onAttach(fake(UpdateMeetingsMvpView.class));
        // The new slot is tomorrow from 14:00 for 90 minutes, clear of the 10:00–11:00 booking
        // being moved.
        ZonedDateTime start = ZonedDateTime.now(NEW_YORK).plusDays(1).withHour(14).withMinute(0).withSecond(0).withNano(0);
        // Converted through epoch seconds, which loses nothing here because seconds and nanos are
        // zero.
        presenter.updateMeeting(eventId, Date.from(java.time.Instant.ofEpochSecond(start.toEpochSecond())),
                Date.from(java.time.Instant.ofEpochSecond(start.plusMinutes(90).toEpochSecond())), "Roadmap v2");
        assertTrue(calls.containsKey("confirmBooking"));
        UpcomingMeetings moved = meeting(eventId);
        assertEquals("Roadmap v2", moved.getTitle());
        // Comparing epoch seconds makes the check independent of the offset written into the
        // returned strings.
        assertEquals(start.toEpochSecond(), ZonedDateTime.parse(moved.getStart(), ISO).toEpochSecond());
        assertEquals(start.plusMinutes(90).toEpochSecond(), ZonedDateTime.parse(moved.getEnd(), ISO).toEpochSecond());

        // the day's bookings reach the timeline, the meeting's own times kept for its selection
        presenter.onViewPrepared("2003", moved.getStart(), moved.getStart(), moved.getEnd());
        // setBookingList's third argument is the day's bookings and its ninth is the selection
        // start passed in; these positions are what the checks below rely on.
        Object[] list = calls.get("setBookingList");
        assertTrue(((List<?>) list[2]).size() >= 1);
        assertEquals(moved.getStart(), list[8]);

        // Deletion is reported to the view through deletingMeeting, and the id then vanishes from
        // upcoming().
        presenter.deleteUpcomingMeeting(eventId);
        assertTrue(calls.containsKey("deletingMeeting"));
        assertNull(meeting(eventId));
    }

    @Test
    public void updateOntoAnotherBookingShowsTheServersMessage() {
        String eventId = bookBuoyTomorrow(10);
        UpdateMeetingsPresenter<UpdateMeetingsMvpView> presenter = new UpdateMeetingsPresenter<>(dataManager, now, new CompositeDisposable());
        presenter.onAttach(fake(UpdateMeetingsMvpView.class));
        // The presenter was attached before this booking, whose helper writes into the same calls
        // map through its own fakes.
        String secondId = bookBuoyTomorrow(12);
        // Moves the second meeting onto the first meeting's exact times, which are read from the
        // server and parsed back to Date.
        presenter.updateMeeting(secondId, DateTimeUtils.convertStringtoCompleteDateFormat(meeting(eventId).getStart()),
                DateTimeUtils.convertStringtoCompleteDateFormat(meeting(eventId).getEnd()), "Clash");
        // The server's rejection text reaches the view unchanged as showApiError's first argument.
        assertEquals("This room is not available at this time.", calls.get("showApiError")[0]);
        // The title from the rejected update was not applied to the second meeting.
        assertEquals("Roadmap", meeting(secondId).getTitle());
    }
}
