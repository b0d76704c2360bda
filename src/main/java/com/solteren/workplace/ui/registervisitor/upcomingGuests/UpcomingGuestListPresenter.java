/*
 * Loads the current user's upcoming visitor meetings, regroups them into one entry per calendar
 * day and hands those entries to the view; it also cancels a guest invitation and refreshes the
 * view afterwards. onViewPrepared runs the request on the io scheduler and handles the result on
 * the ui scheduler. It passes the response to getDayReservationsList, which sorts meetings and
 * visitors, moves start times into the zone stored in AppPreferencesHelper and tags each guest
 * with a position. The fields totalGuestCount and currentItemPosition are shared across calls:
 * getDayReservationsList overwrites currentItemPosition for each visitor and itemPosition reads it
 * back. Every request is added to the composite disposable inherited from BasePresenter.
 */
package com.solteren.workplace.ui.registervisitor.upcomingGuests;

import com.androidnetworking.error.ANError;
import com.solteren.workplace.data.DataManager;
import com.solteren.workplace.data.network.model.DayReservations;
import com.solteren.workplace.data.network.model.Meeting;
import com.solteren.workplace.data.network.model.UpcomingGuest;
import com.solteren.workplace.data.network.model.UpcomingGuestsList;
import com.solteren.workplace.data.prefs.AppPreferencesHelper;
import com.solteren.workplace.service.AnalyticsService;
import com.solteren.workplace.ui.base.BasePresenter;
import com.solteren.workplace.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

import javax.inject.Inject;

import org.threeten.bp.LocalDate;
import org.threeten.bp.OffsetDateTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;

import timber.log.Timber;

public class UpcomingGuestListPresenter<V extends UpcomingGuestListMvpView> extends BasePresenter<V>
        implements UpcomingGuestListMvpPresenter<V> {

    /**
     * Read by totalGuests and copied into the rebuilt list's total results; nothing in this class
     * assigns it after initialisation, so within this class it stays 0.
     */
    public int totalGuestCount = 0;
    /**
     * Holds the index of the visitor last processed by getDayReservationsList, so after a full
     * pass it is the last index within the last meeting's visitors.
     */
    public int currentItemPosition = 0;

    @Inject
    public AnalyticsService analyticsService;

    @Inject
    public UpcomingGuestListPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    /**
     * Each meeting's start instant is moved into the configured zone and reduced to a LocalDate;
     * meetings whose DayReservations are equal, as decided by its equals, share one entry, and
     * every visitor becomes an UpcomingGuest appended to that entry. The argument's meetings and
     * visitor lists are sorted in place, so the caller's lists are reordered too.
     */
    private ArrayList<DayReservations> getDayReservationsList(UpcomingGuestsList upcomingGuestsList) {
        ArrayList<DayReservations>  dayReservations = new ArrayList<>();
        DayReservations dayReservation;
        String eventTime;
        String isShortNoticeRegistration;
        LocalDate finalDate;

        // Start values are compared as strings, so the order is chronological only when all start
        // strings share one format and offset.
        List<Meeting> meetings = upcomingGuestsList.getMeetings();

        //Sort meetings
        Collections.sort(meetings, ((meeting, t1) -> meeting.getDateStart().compareTo(t1.getDateStart()) ));

        for (Meeting meeting: meetings){
            DateTimeFormatter formatterFull = DateTimeFormatter.ofPattern("EEEE MMM d", Locale.US);
            DateTimeFormatter formatterPrint = DateTimeFormatter.ofPattern("EEEE MMM d", Locale.US);
            // The target zone comes from the stored default time zone ID; ZoneId.of throws if that
            // ID is not a valid zone, which ends the whole build.
            ZoneId newZone = ZoneId.of(AppPreferencesHelper.getInstance().getDefaultTimeZone());
            ZoneId oldZone = ZoneId.of(TimeZone.getDefault().getID());
            TimeZone newZone2 = TimeZone.getTimeZone(AppPreferencesHelper.getInstance().getDefaultTimeZone());
            // atZoneSameInstant keeps the instant and changes only the wall clock: a start at
            // 23:30 UTC viewed in a zone at UTC+2 becomes 01:30 on the next day, so the meeting is
            // grouped under that later day.
            ZonedDateTime newStartZone = OffsetDateTime.parse(meeting.getDateStart()).atZoneSameInstant(newZone);
            ZonedDateTime newEndZone = OffsetDateTime.parse(meeting.getDateEnd()).atZoneSameInstant(newZone);
            // The zoned time is written with a literal Z suffix even though it is local to
            // newZone; only its date part is used below.
            String finalVal = newStartZone.format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US));
            Date date2 = null;
            SimpleDateFormat formatSimple = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
            try {
                java.util.TimeZone timeZone = TimeZone.getTimeZone(AppPreferencesHelper.getInstance().getDefaultTimeZone());
                formatSimple.setTimeZone(timeZone);
                date2 = formatSimple.parse(finalVal);
            } catch (ParseException e) {
                Timber.e(e,"getEventTime() exception log");
            }
            Timber.d("final datezzzz: "+date2);

            eventTime = finalVal;
            // Parsing the string back as a LocalDate keeps only year, month and day in the
            // configured zone, and that date is the key for the day entry.
            LocalDate finalDate1 = LocalDate.parse(eventTime, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US));
            finalDate = finalDate1;
            Timber.d("zone value finalDate is: %s", eventTime);

            isShortNoticeRegistration = meeting.getIsShortNoticeRegistration();
            // A fresh entry is built for each meeting; when an equal entry already exists the
            // fresh one is dropped, so the stored day keeps the short-notice flag of the first
            // meeting that created it.
            dayReservation = new DayReservations(finalDate);
            dayReservation.setShortNoticeRegistration(isShortNoticeRegistration);

            dayReservation.setUpcomingGuests(new ArrayList<UpcomingGuest>());
            if(!dayReservations.contains(dayReservation)) {
                dayReservations.add(dayReservation);

            }
            // indexOf finds the stored entry, whether just added or already present, so the guests
            // below go into the entry the view will receive.
            int dayReservationsIndex = dayReservations.indexOf(dayReservation);

            // Visitors are sorted within each meeting, not across a merged day, so a day with two
            // meetings lists the first meeting's guests and then the second's.
            List<UpcomingGuestsList.Visitor> visitors = meeting.getVisitors();
            //Sort visitors
            Collections.sort(visitors, ((visitor, t1) -> visitor.getLastName().compareTo(t1.getLastName()) ));
            int visitorsSize = visitors.size();
            // The count is set on the stored entry for that day and sums the guests of all
            // meetings merged into it.
            DayReservations storedDay = dayReservations.get(dayReservationsIndex);
            storedDay.setUpcomingGuestCount(storedDay.getUpcomingGuestCount() + visitorsSize);
            Timber.d("size of visitors: %s", visitorsSize);

            // Positions restart at 0 for every meeting: with 3 visitors the guests get positions
            // 0, 1, 2 and a max position of 2, and a second meeting on the same day starts again
            // at 0.
            int i = 0;
            for(UpcomingGuestsList.Visitor visitor : visitors){

                UpcomingGuest upcomingGuest = new UpcomingGuest(visitor, meeting);

                int visitorCount = visitorsSize-1;
                Timber.d("i value is new:%s %s %s", i, visitor.firstName, visitorsSize);

                currentItemPosition = i;
                upcomingGuest.setItemPosition(i);
                visitor.setItemPosition(i);
                upcomingGuest.setMaxItemPosition(visitorCount);
                Timber.d("visitor count is: %s %s", visitorCount, upcomingGuest.getMaxItemPosition());
                // Called only for its logging; the return value is ignored here.
                itemPosition();

                i++;
                dayReservations.get(dayReservationsIndex).addUpcomingGuest(upcomingGuest);

            }


        }

        return dayReservations;
    }


    @Override
    public boolean getUpcomingGuestsList() {
        // Delegates to the data manager and returns its flag unchanged.
        return getDataManager().getUpcomingGuestsList();
    }

    @Override
    public int itemPosition() {
        Timber.d("final item position is: %s", currentItemPosition);
        return currentItemPosition;
    }

    @Override
    public void onViewPrepared() {
        getCompositeDisposable().add(getDataManager()
                .getUpcomingGuestListApiCall(AppPreferencesHelper.getInstance().getCurrentUserId())
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(upcomingGuestsList -> {

                    List<Meeting> meetings = upcomingGuestsList.getMeetings();

                    UpcomingGuestsList upcomingGuestList = new UpcomingGuestsList();
                    ArrayList<String> Day = new ArrayList<>();
                    for(Meeting meeting : meetings){
                        Day.add(meeting.getDateStart());
                    }
                    upcomingGuestList.setTotalResults(totalGuestCount);
                    upcomingGuestList.setMeetings(new ArrayList<>());

                    // Each meeting's visitors are copied into a new ArrayList before grouping, so
                    // the in-place sort in getDayReservationsList works on an ArrayList and not on
                    // the list object from the response.
                    for (Meeting meeting : meetings) {
                        List<UpcomingGuestsList.Visitor> visitorList = meeting.getVisitors();
                        meeting.setVisitors(new ArrayList<>());
                        for(UpcomingGuestsList.Visitor visitor1 : visitorList){
                            meeting.getVisitors().add(visitor1);
                        }
                        upcomingGuestList.getMeetings().add(meeting);
                    }
                    // requireNonNull throws if no view is attached when the response arrives; the
                    // grouped days reach the view before the stored totals change and before
                    // updateView redraws it.
                    Objects.requireNonNull(getMvpView()).addData(getDayReservationsList(upcomingGuestsList));
                    // The stored guest count is reset to 0, and the total results come from the
                    // response, not from the grouped list.
                    AppPreferencesHelper.getInstance().setTotalUpcomingGuestCount(0);
                    AppPreferencesHelper.getInstance().setTotalUpcomingGuestResults(upcomingGuestsList.totalResults);
                    getMvpView().updateView();
                }, throwable -> {
                    // Only ANError failures reach handleApiError; other throwable types end here
                    // with no view update.
                    if (!isViewAttached()) {
                        return;
                    }
                    if (throwable instanceof ANError) {
                        ANError anError = (ANError) throwable;
                        Timber.d("it is ERROR in displaylocation in Registervisitorpresenter:%s", anError.getErrorDetail());
                        handleApiError(anError);
                    }
                }));
    }

    @Override
    public void onUserInviteCanceled(String upComingGuestId) {
        getCompositeDisposable().add(getDataManager()
                .cancelUpcomingGuestApiCall(AppPreferencesHelper.getInstance().getCurrentUserId(), upComingGuestId)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(cancelUpcomingGuest -> {
                    getMvpView().hideLoading();
                    getMvpView().refreshScreen();
                }, throwable -> {
                    if (!isViewAttached()) {
                        return;
                    }
                    getMvpView().hideLoading();
                    getMvpView().refreshScreen();
                    if (throwable instanceof ANError) {
                        ANError anError = (ANError) throwable;
                        Timber.d("it is ERROR in displaylocation in Registervisitorpresenter:%s", anError);
                        handleApiError(anError);
                    }
                }));
    }

    @Override
    public int totalGuests() {
        return totalGuestCount;
    }
}
