/*
 * Shows a list of rooms as cards. Each card has a day timeline whose marked ranges cover time the
 * room cannot be booked; when the list is empty, a single placeholder row shows a no-internet or
 * no-results message instead. The two data lists are held by reference, and addItems appends to
 * both before redrawing every row. For each card, onBind collects ranges from the selected
 * weekday's working hours, the maximum booking duration, the advance-booking limit, the part of
 * today already passed and each booking, then hands them to the timeline in one call. The
 * horizontal scroll offset is shared through AppPreferencesHelper and hsvUpdateListener. Taps,
 * retries and filter clearing go to Callback, so both setCallback and setHSVUpdateListener must be
 * called before rows are bound or tapped.
 */
package com.solteren.workplace.ui.rooms.allnewrooms;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.solteren.workplace.R;
import com.solteren.workplace.WorkplaceApp;
import com.solteren.workplace.data.network.model.AllRoomsData;
import com.solteren.workplace.data.prefs.AppPreferencesHelper;
import com.solteren.workplace.ui.base.BaseViewHolder;
import com.solteren.workplace.utils.ItemScrollChangeListener;
import com.solteren.workplace.utils.LobbyReservationHSVListener;
import com.solteren.workplace.utils.NetworkUtils;
import com.solteren.workplace.utils.NewTimelineView;
import com.solteren.workplace.utils.TimelineRange;
import com.solteren.workplace.utils.TimelineTime;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.threeten.bp.Duration;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.OffsetDateTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;

import timber.log.Timber;

public class AllNewRoomsAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Returned for every position when the room list is null or empty, and selects the placeholder
     * holder.
     */
    public static final int VIEW_TYPE_EMPTY = 0;

    public static final int VIEW_TYPE_NORMAL = 1;

    /**
     * Kept as the caller's list object rather than a copy, so addItems also grows the caller's
     * list.
     */
    public List<AllRoomsData.Space> mRoomsListResponse;
    /**
     * Scanned in full for each bound card; only entries whose day matches the selected weekday add
     * ranges.
     */
    public List<AllRoomsData.WorkingHour> mWorkingHourResponse;

    public Callback mCallback;
    public ItemScrollChangeListener mItemScrollChangeListener;
    public LobbyReservationHSVListener hsvUpdateListener;

    /**
     * Stores both lists as given; a null room list yields zero rows, and addItems would then
     * throw.
     */
    public AllNewRoomsAdapter(List<AllRoomsData.Space> roomsListResponse, List<AllRoomsData.WorkingHour> workingHourResponse) {

        int mScrollXValue = AppPreferencesHelper.getInstance().getScrollXValue();
        Timber.d("RoomsListAdapter constructor");
        mRoomsListResponse = roomsListResponse;
        mWorkingHourResponse = workingHourResponse;
    }

    /**
     * Both lists must already be non-null, since addAll is called on them directly; the full
     * dataset refresh redraws every visible row.
     */
    public void addItems(@NonNull List<AllRoomsData.Space> addSpaces, @NonNull List<AllRoomsData.WorkingHour> workingHourResponse) {
        mRoomsListResponse.addAll(addSpaces);
        mWorkingHourResponse.addAll(workingHourResponse);
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {

        // Null list gives no rows, an empty list gives one placeholder row, otherwise one row per
        // room: for example, 3 rooms give 3 rows and an empty list gives 1.
        return mRoomsListResponse == null ? 0 : (mRoomsListResponse.isEmpty() ? 1 : mRoomsListResponse.size());

    }

    @Override
    public long getItemId(int position) {
        Timber.d("item id for eventlist adapter : %s", position);
        // The id is simply the position, so an item's id changes when items before it are added or
        // removed.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on whether the list has rooms, not on the position, so all rows
        // share one type at any moment.
        if (mRoomsListResponse != null && mRoomsListResponse.size() > 0) {
            return VIEW_TYPE_NORMAL;
        } else {
            return VIEW_TYPE_EMPTY;
        }
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    public void setHSVUpdateListener(LobbyReservationHSVListener hsvUpdateListener) {
        this.hsvUpdateListener = hsvUpdateListener;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {

        Timber.d(" onBindViewHolder");

        // ViewHolder overrides onBind to fill its card, while EmptyViewHolder sets up its content
        // from its constructor instead.
        holder.onBind(position);

    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case VIEW_TYPE_NORMAL:

                ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_room_view, parent, false));
                // A non-recyclable holder is not handed to another room, so the listeners and
                // ranges set in onBind stay with the room they were built for.
                viewHolder.setIsRecyclable(false);
                Timber.d("normal view");
                return viewHolder;
            case VIEW_TYPE_EMPTY:
                Timber.d("empty view");
                if (getItemCount() > 1) {
                    return new EmptyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_skeleton_upcoming_meetings, parent, false));
                } else {
                    return new EmptyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_empty_rooms_view, parent, false));
                }


            default:
                return new EmptyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_skeleton_events, parent, false));
        }

    }


    /**
     * Placeholder row, used when there are no rooms. One second after creation, it picks a message
     * from the network state and the stored filters. Its fields are marked nullable, but the
     * delayed task uses them without checks, so each layout inflated for this holder must contain
     * all five ids.
     */
    public class EmptyViewHolder extends BaseViewHolder {

        @Nullable
        @BindView(R.id.tv_message)
        public TextView messageTextView;

        @Nullable
        @BindView(R.id.linearLayoutView)
        public LinearLayout mLinearLayoutView;

        @Nullable
        @BindView(R.id.imageViewEmpty)
        public ImageView mImageView;

        @Nullable
        @BindView(R.id.tv_message_title)
        public TextView messageTextViewTitle;

        @Nullable
        @BindView(R.id.network_retry)
        public AppCompatButton mNetworkRetry;

        public EmptyViewHolder(@NonNull View itemView) {
            super(itemView);
            Timber.d("empty view holder inside adapter");
            // Binding must happen before the delayed task runs, since that task reads every bound
            // field.
            ButterKnife.bind(EmptyViewHolder.this, itemView);
            // A Handler created without arguments posts to the current thread's looper, here the
            // main thread during onCreateViewHolder. The task runs once, 1000 ms later, and checks
            // the network at that moment rather than at bind time.
            new Handler().postDelayed(() -> {
                mLinearLayoutView.setVisibility(View.VISIBLE);

                if (!NetworkUtils.INSTANCE.isNetworkConnected(WorkplaceApp.getInstance().getApplicationContext())) {
                    messageTextView.setText(R.string.no_internet_body);
                    messageTextViewTitle.setText("No \nInternet \nConnection");
                    Timber.d("network not connected");
                    mImageView.setBackground(ContextCompat.getDrawable(WorkplaceApp.getInstance().getApplicationContext(), R.drawable.ic_no_internet));
                    // The layout params object is edited in place; requestLayout is what makes the
                    // new height and width take effect.
                    mImageView.getLayoutParams().height = (int) WorkplaceApp.getInstance().getApplicationContext().getResources().getDimension(R.dimen.image_view_height);
                    mImageView.getLayoutParams().width = (int) WorkplaceApp.getInstance().getApplicationContext().getResources().getDimension(R.dimen.image_view_width);
                    mImageView.requestLayout();
                    mNetworkRetry.setVisibility(View.VISIBLE);
                    Timber.d("network connection lost");
                    mNetworkRetry.setOnClickListener(v -> {
                        // The connection is checked again on each tap: if it is back, the host
                        // reloads the list; otherwise only a dialog is shown.
                        if (NetworkUtils.INSTANCE.isNetworkConnected(itemView.getContext())) {
                            mCallback.refreshRoomsList();
                        } else {
                            AlertDialog alertDialog = new AlertDialog.Builder(itemView.getContext(), R.style.WorkplaceDialogTheme)
                                    .setTitle(R.string.no_internet)
                                    .setPositiveButton(android.R.string.ok, null)
                                    .setMessage(R.string.no_internet_body)
                                    .create();
                            alertDialog.show();
                        }
                    });
                } else {
                    messageTextView.setText(R.string.no_rooms_body_text);
                    messageTextViewTitle.setText(R.string.no_results_found);
                    // When online, the icon is hidden, so the drawable set next is not visible in
                    // this branch.
                    mImageView.setVisibility(View.GONE);
                    mImageView.setBackground(ContextCompat.getDrawable(WorkplaceApp.getInstance().getApplicationContext(), R.drawable.ic_meetings));
                    // The default-filter case needs room type and floor both "Any" (case ignored),
                    // capacity 0, and an amenities list that is non-null and empty. A null
                    // amenities list counts as a filter being set, so it takes the clear-all path.
                    if (AppPreferencesHelper.getInstance().getFilterRoomType().equalsIgnoreCase("Any") && AppPreferencesHelper.getInstance().getFilterFloorName().equalsIgnoreCase("Any") && AppPreferencesHelper.getInstance().getSelectedRoomCapacity() == 0 && AppPreferencesHelper.getInstance().getSelectedAmenities() != null && AppPreferencesHelper.getInstance().getSelectedAmenities().isEmpty()) {

                        mNetworkRetry.setVisibility(View.GONE);
                        messageTextView.setVisibility(View.VISIBLE);
                        messageTextView.setText("Check back later to see if rooms are available.");
                    } else {
                        mNetworkRetry.setVisibility(View.VISIBLE);
                        // The same button serves as network retry or as clear-all; here its label
                        // and click handler are replaced.
                        mNetworkRetry.setText("CLEAR ALL");
                        mNetworkRetry.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mCallback.onClearFilterClick();
                            }
                        });

                        messageTextView.setVisibility(View.VISIBLE);
                        messageTextView.setText("Try removing some filters or clear all filters below.");
                    }
                }
            }, 1000);


        }


        @Override
        public void bindContent() {

        }
    }

    public class ViewHolder extends BaseViewHolder  {

        //Room Card Views
        @Nullable
        @BindView(R.id.cover_image_view)
        public ImageView coverImageView;

        @Nullable
        @BindView(R.id.title_text_view)
        public TextView titleTextView;

        @Nullable
        @BindView(R.id.seating_capacity)
        public TextView seatingCapacity;

        @Nullable
        @BindView(R.id.event_card_view)
        public CardView mCardView;

        @Nullable
        @BindView(R.id.floor_number)
        public TextView floorNumber;

        @Nullable
        @BindView(R.id.room_price)
        public TextView roomPrice;

        @Nullable
        @BindView(R.id.room_price_tail)
        public TextView roomPriceTail;

        @Nullable
        @BindView(R.id.booked_times)
        public TextView mBookedTimes;

        @Nullable
        @BindView(R.id.timeline_view)
        public NewTimelineView timelineView;



        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            Timber.d("viewholder butterknife bind");

            ButterKnife.bind(ViewHolder.this, itemView);
        }


        /**
         * Blanks the cover image and title of the card.
         */
        @Override
        public void bindContent() {

            coverImageView.setImageDrawable(null);
            titleTextView.setText("");
        }

        /**
         * Builds the card's timeline ranges from several independent sources, each appending to
         * one list. Ranges may overlap or repeat, and nothing is merged before the list is handed
         * to the timeline. It then fills the text fields and wires the scroll and click listeners
         * for this room.
         */
        @Override
        public void onBind(int position) {
            super.onBind(position);

            ArrayList<TimelineRange> timelineRanges = new ArrayList<>();
            AllRoomsData.Space room = mRoomsListResponse.get(position);
            // Receives start hour, start minute, end hour and end minute for each working-hour
            // entry of the selected day. The click listener captures this list and passes it to
            // onItemClick.
            ArrayList<Integer> mWorkingHourValues;
            mWorkingHourValues = new ArrayList<>();

            // Day is 0 for Sunday through 6 for Saturday, matched by abbreviation in the stored
            // selected room date. If no abbreviation matches it stays 0, which counts as Sunday.
            int day = 0;

            // block the hours outside the working hours of the selected day
            for (int i = 0; i < mWorkingHourResponse.size(); i++) {
                AllRoomsData.WorkingHour response = mWorkingHourResponse.get(i);
                Timber.d("lll_ working hours adapter response %s ", response.getDay());
                // This try only protects the log line: an entry with no time frames throws on
                // get(0) here and is caught.
                try {
                    Timber.d("lll_ working hours adapter response real times  %s %s %s", response.getDay(), response.getTimeFrames().get(0).getStart(), response.getTimeFrames().get(0).getEnd());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (AppPreferencesHelper.getInstance().getSelectedRoomDate().contains("Sun")) {
                    day = 0;

                } else if (AppPreferencesHelper.getInstance().getSelectedRoomDate().contains("Mon")) {
                    day = 1;

                } else if (AppPreferencesHelper.getInstance().getSelectedRoomDate().contains("Tue")) {
                    day = 2;

                } else if (AppPreferencesHelper.getInstance().getSelectedRoomDate().contains("Wed")) {
                    day = 3;

                } else if (AppPreferencesHelper.getInstance().getSelectedRoomDate().contains("Thu")) {
                    day = 4;

                } else if (AppPreferencesHelper.getInstance().getSelectedRoomDate().contains("Fri")) {
                    day = 5;

                } else if (AppPreferencesHelper.getInstance().getSelectedRoomDate().contains("Sat")) {
                    day = 6;

                }

                Timber.d("lll_ repo.getSettings().getRestrictToWorkingHours() %s", room.getSettings().getRestrictToWorkingHours());
                Timber.d("lll_ get selected room date %s", AppPreferencesHelper.getInstance().getSelectedRoomDate());
                Timber.d("lll_ comparison which day it is: %s", day);

                // Ranges are added only for an entry matching the selected weekday, and only when
                // the room restricts booking to working hours.
                if (day == response.getDay() && room.getSettings().getRestrictToWorkingHours()) {

                    if (!response.getTimeFrames().isEmpty()) {

                        String endTime = response.getTimeFrames().get(0).getEnd();
                        String startTime = response.getTimeFrames().get(0).getStart();


                        // Times are parsed by position: the first two characters are the hour and
                        // the last two the minute. For example, start "08:30" and end "17:45"
                        // block 0:00–8:30 and 17:45–24:00. Only the first time frame of the entry
                        // is used.
                        String startHour = startTime.substring(0, 2);
                        String startMin = startTime.substring(Math.max(startTime.length() - 2, 0));
                        String endHour = endTime.substring(0, 2);
                        String endMin = endTime.substring(Math.max(endTime.length() - 2, 0));
                        int startingHour = Integer.parseInt(startHour);
                        int startingMin = Integer.parseInt(startMin);
                        int endingHour = Integer.parseInt(endHour);
                        int endingMin = Integer.parseInt(endMin);
                        Timber.d("llll_ end hour and min %s %s", endingHour, endingMin);
                        timelineRanges.add(new TimelineRange(new TimelineTime(0, 0), new TimelineTime(startingHour, startingMin)));
                        timelineRanges.add(new TimelineRange(new TimelineTime(endingHour, endingMin), new TimelineTime(24, 0)));
                        mWorkingHourValues.add(startingHour);
                        mWorkingHourValues.add(startingMin);
                        mWorkingHourValues.add(endingHour);
                        mWorkingHourValues.add(endingMin);

                    } else {
                        Timber.d("zzz_ value is %s", room.getName());
                        // A selected day with no time frames is blocked in full, and no
                        // working-hour values are recorded for it.
                        timelineRanges.add(new TimelineRange(new TimelineTime(0, 0), new TimelineTime(24, 0)));
                    }

                }
            }

            // The value is an ISO-8601 duration: "PT15M" gives 15 minutes, which is under 30, so
            // the whole day is blocked; "PT1H" gives 60, so nothing is added. A string
            // Duration.parse rejects throws out of onBind.
            if (room.getSettings().getMaxBookingDuration() != null && !room.getSettings().getMaxBookingDuration().isEmpty() && Duration.parse(room.getSettings().getMaxBookingDuration()).toMinutes() < 30) {
                Timber.d("zzz_ value 1 is %s", room.getName());
                timelineRanges.add(new TimelineRange(new TimelineTime(0, 0), new TimelineTime(24, 0)));

            }


            if (room.getSettings().getMaxAdvanceBookingDate() != null && !room.getSettings().getMaxAdvanceBookingDate().isEmpty()) {
                int advancedDays;
                String duration = room.getSettings().getMaxAdvanceBookingDate();
                // Any period containing a year part is treated as exactly 365 days, so "P1Y6M"
                // also counts as 365.
                if (room.getSettings().getMaxAdvanceBookingDate().contains("Y")) {

                    duration = "P365D";
                }
                advancedDays = (int) com.solteren.workplace.utils.DateTimeUtils.periodToDays(duration);
                org.threeten.bp.LocalDateTime l =LocalDateTime.now();

                // The limit is now plus the advance days plus 30 minutes, written as a yyyy-MM-dd
                // string in the configured default time zone.
                SimpleDateFormat curFormater = new SimpleDateFormat("yyyy-MM-dd");
                Calendar calendar = Calendar.getInstance();
                calendar.add(Calendar.DAY_OF_YEAR, advancedDays);
                calendar.add(Calendar.MINUTE, 30);
                Date newDate = calendar.getTime();
                curFormater.setTimeZone(TimeZone.getTimeZone(AppPreferencesHelper.getInstance().getDefaultTimeZone()));
                String date = curFormater.format(newDate);
                String selectedDate = AppPreferencesHelper.getInstance().getSelectedStartDateinFull();
                Timber.d("future date is: %s", date);
                Timber.d("future full date is: %s", selectedDate);
                try {
                    // The selected date parses to midnight in that zone. If that is after the
                    // limit instant, the whole day is blocked. On the limit date itself midnight
                    // comes earlier than the limit, so that day is handled separately below.
                    Date selectedDate2 = curFormater.parse(selectedDate);
                    if (selectedDate2.after(newDate)) {
                        Timber.d("www_ advanced date limitz: %s", newDate);
                        Timber.d("www_ selected datez : %s", selectedDate2);
                        Timber.d("zzz_ value is 3 %s", room.getName());
                        timelineRanges.add(new TimelineRange(new TimelineTime(0, 0), new TimelineTime(24, 0)));
                    }
                    // On the last bookable date, only time up to now plus 30 minutes stays open:
                    // if it is 10:00 in the configured zone, 10:30–24:00 is blocked.
                    if (date.equals(selectedDate)) {
                        Timber.d("www_ advanced date limito: %s", date);
                        Timber.d("www_ selected dateo : %s", selectedDate);
                        ZoneId localZoneId = ZoneId.of(AppPreferencesHelper.getInstance().getDefaultTimeZone());
                        Timber.d("local_time_is: %s", l);
                        // The device-local time, paired with the device's current offset, is
                        // converted to the same instant in the configured zone, so the hour and
                        // minute are wall-clock values there.
                        OffsetDateTime odt = OffsetDateTime.of(l, OffsetDateTime.now().getOffset());
                        ZonedDateTime d2 = odt.atZoneSameInstant(localZoneId);
                        SimpleDateFormat sdf = new SimpleDateFormat("EEE, MMM d", Locale.US);
                        sdf.setTimeZone(TimeZone.getTimeZone(AppPreferencesHelper.getInstance().getDefaultTimeZone()));

                        d2 = d2.plusMinutes(30);

                        Timber.d("wwwz_ advanced date endHour limito: %s %s", d2.getHour(), room.getName());
                        Timber.d("wwwz_ selected endMinute dateo : %s %s", d2.getMinute(), room.getName());


                        timelineRanges.add(new TimelineRange(new TimelineTime(d2.getHour(), d2.getMinute()), new TimelineTime(24, 0)));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }


            if (room.getImages() != null && !room.getImages().isEmpty()) {
                if (room.getImages().get(0).startsWith("https:") || room.getImages().get(0).startsWith("http:")) {
                    Glide.with(itemView.getContext())
                            .load(room.getImages().get(0))
                            .asBitmap()
                            .centerCrop()
                            .into(coverImageView);
                } else {
                    Glide.with(itemView.getContext())
                            .load("https:" + room.getImages().get(0))
                            .asBitmap()
                            .centerCrop()
                            .into(coverImageView);
                }

            }
            Timber.d("xxx_ value of room bookings size  is: %s", room.getBookings().size());

            ArrayList<String> bookedtimesStartTime = new ArrayList<>();
            ArrayList<String> bookedtimesEndTime = new ArrayList<>();
            ArrayList<String> bookedTimes = new ArrayList<>();

            // gray out the part of today that has already passed

            Calendar rightNow = Calendar.getInstance();
            // Setting the zone makes the calendar report hour and minute as wall-clock time in the
            // configured default zone rather than the device zone.
            rightNow.setTimeZone(TimeZone.getTimeZone(AppPreferencesHelper.getInstance().getDefaultTimeZone()));
            int currentHour = rightNow.get(Calendar.HOUR_OF_DAY);
            int currentMinute = rightNow.get(Calendar.MINUTE);
            SimpleDateFormat sdf1 = new SimpleDateFormat("EEE, MMM d", Locale.US);
            sdf1.setTimeZone(TimeZone.getTimeZone(AppPreferencesHelper.getInstance().getDefaultTimeZone()));
            SimpleDateFormat curFormater = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            curFormater.setTimeZone(TimeZone.getTimeZone(AppPreferencesHelper.getInstance().getDefaultTimeZone()));
            String todaysDate = curFormater.format(rightNow.getTime());
            Timber.d("sss_ AppPreferencesHelper.getInstance().getSelectedStartDateinFull() %s", AppPreferencesHelper.getInstance().getSelectedStartDateinFull());
            Timber.d("sss_ todaysdate %s", todaysDate);
            // The time already passed is blocked when the selected date is today in that zone, or
            // when no room date is stored: at 14:20 this adds 0:00–14:20.
            if (todaysDate.equals(AppPreferencesHelper.getInstance().getSelectedStartDateinFull()) || AppPreferencesHelper.getInstance().getSelectedRoomDate() == null) {
                timelineRanges.add(new TimelineRange(new TimelineTime(0, 0), new TimelineTime(currentHour, currentMinute)));
            }

            for (int j = 0; j < room.getBookings().size(); j++) {

                Timber.d("xxx_ value of room bookings created is: %s", room.getBookings().get(j).getStart().getDateTime());
                Timber.d("xxx_ value of room bookings ended is: %s", room.getBookings().get(j).getEnd().getDateTime());

                // Parsing with this pattern reads only the leading yyyy-MM-dd of the booking text,
                // so the day strings compared below are the dates as written, not converted to the
                // configured zone.
                SimpleDateFormat dfDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                String selectedStartTimeInShort = null;
                String selectedEndTimeInShort = null;
                dfDate.setTimeZone(TimeZone.getTimeZone(AppPreferencesHelper.getInstance().getDefaultTimeZone()));
                Date timeItemcreatedDate = null;
                Date timeItemEndedDate = null;
                try {
                    timeItemcreatedDate = dfDate.parse(room.getBookings().get(j).getStart().getDateTime());
                    timeItemEndedDate = dfDate.parse(room.getBookings().get(j).getEnd().getDateTime());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                selectedStartTimeInShort = dfDate.format(timeItemcreatedDate);
                selectedEndTimeInShort = dfDate.format(timeItemEndedDate);

                String timezone = AppPreferencesHelper.getInstance().getDefaultTimeZone();
                ZoneId zsource = ZoneId.of(timezone);
                String startTime = room.getBookings().get(j).getStart().getDateTime();
                // Booking times must match yyyy-MM-dd'T'HH:mm:ss followed by a numeric offset such
                // as +0000. They are converted to the same instant in the configured zone, so
                // 09:00+0000 shows as 11:00 in a zone at +02:00.
                OffsetDateTime offsetStart = OffsetDateTime.parse(startTime, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ"));
                String endTime = room.getBookings().get(j).getEnd().getDateTime();
                OffsetDateTime offsetEnd = OffsetDateTime.parse(endTime, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ"));
                ZonedDateTime zoned = offsetStart.atZoneSameInstant(zsource);
                ZonedDateTime zoned2 = offsetEnd.atZoneSameInstant(zsource);
                int startHour = 0;
                int startMinute = 0;
                int endHour = 0;
                int endMinute = 0;
                try {
                    startHour = zoned.getHour();
                    startMinute = zoned.getMinute();
                    endHour = zoned2.getHour();
                    endMinute = zoned2.getMinute();

                    if (startHour == 24) {
                        startHour = 0;
                    }
                    if (endHour == 24) {
                        endHour = 0;
                    }
                    Timber.d("ccc_ " + "starthour is:" + zoned.getHour());
                    Timber.d("ccc_ " + "startminute a is:" + zoned.getMinute());
                    Timber.d("ccc_ " + "endhour is:" + zoned2.getHour());
                    Timber.d("ccc_ " + "endminute a is:" + zoned2.getMinute());

                    // a zero-length booking still gets a visible slot
                    if (startHour == endHour && endMinute == startMinute) {
                        // For example, a 10:15–10:15 booking becomes 10:15–10:16.
                        endMinute++;
                    }

                    // bookings spanning several days are clipped to the selected day
                    if (!selectedStartTimeInShort.equals(selectedEndTimeInShort)) {
                        // A booking spanning days is clipped to the selected day: if the selected
                        // day is its start day, it is shown from its start to 24:00; if it is its
                        // end day, from 0:00 to its end; otherwise the whole day is shown. A
                        // 22:00–02:00 booking viewed on its second day shows 0:00–2:00.
                        if (!AppPreferencesHelper.getInstance().getSelectedStartDateinFull().equals(selectedStartTimeInShort)) {
                            if (AppPreferencesHelper.getInstance().getSelectedStartDateinFull().equals(selectedEndTimeInShort)) {
                                startMinute = 0;
                                startHour = 0;
                            } else {
                                startMinute = 0;
                                startHour = 0;
                                endMinute = 0;
                                endHour = 24;
                            }
                        } else {
                            endMinute = 0;
                            endHour = 24;

                        }
                    }

                    // Each booking adds one range. An exception inside this try prints and skips
                    // only that booking.
                    timelineRanges.add(new TimelineRange(new TimelineTime(startHour, startMinute), new TimelineTime(endHour, endMinute)));

                } catch (Exception e) {
                    e.printStackTrace();
                }


            }


            Timber.d("xxx_ booked times are :" + bookedtimesStartTime + bookedtimesEndTime);
            mBookedTimes.setText("booked times are: " + bookedTimes);
            if (room.getName() != null) {
                titleTextView.setText(room.getName());
            }


            // A missing capacity is shown as 0.
            if (room.getCapacity() != null) {
                seatingCapacity.setText(room.getCapacity().toString());
            } else {
                seatingCapacity.setText("0");
            }

            // A null or zero price shows "Free" and hides the price tail; otherwise the integer
            // price gets a dollar prefix, so 25 shows "$25".
            if (room.getUnitPrice() != null && room.getUnitPrice() != 0) {
                roomPrice.setText("$" + room.getUnitPrice().toString());
                roomPriceTail.setVisibility(View.VISIBLE);
            } else {

                roomPrice.setText("Free");
                roomPriceTail.setVisibility(View.GONE);
            }

            // A missing level name leaves whatever text the floor view already had.
            if (room.getLevelName() != null) {
                floorNumber.setText(room.getLevelName());
            }


            timelineView.setDefaultLineColor(ContextCompat.getColor(itemView.getContext(), R.color.greenish));
            timelineView.setHighlightedLineColor(ContextCompat.getColor(itemView.getContext(), R.color.timeline_gray));
            // The full range list is handed over once, after every source above has added to it.
            timelineView.setRanges(timelineRanges, true);
            timelineView.setDefaultBackground(ContextCompat.getDrawable(itemView.getContext(), R.color.white));
            timelineView.setHighlightedBackground(ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_diagonal_design));

            //timeLine scroll listener
            Timber.d("vvv_ scrollX value is: %s", AppPreferencesHelper.getInstance().getScrollXValue());
            // Aligns the new card with the shared stored offset. hsvUpdateListener is used without
            // a null check, so it must be set before any card binds.
            hsvUpdateListener.updateScrollPosition(AppPreferencesHelper.getInstance().getScrollXValue());
            // The stored offset is compared before it is overwritten, so the scrolled flag is set
            // only when this scroll moves away from the previously stored value. The new offset is
            // then forwarded and stored, and cards bound later start at that position.
            timelineView.setOnScrollChangeListener(scrollX -> {
                Timber.d("iii_ scroll value: %s", scrollX);
                Timber.d("iii_ scroll value new :  %s", AppPreferencesHelper.getInstance().getScrollXValue());
                if (scrollX != AppPreferencesHelper.getInstance().getScrollXValue()) {
                    AppPreferencesHelper.getInstance().setIsItemScrolled(true);
                }
                hsvUpdateListener.updateScrollPosition(scrollX);

                AppPreferencesHelper.getInstance().setScrollXValue(scrollX);

            });


            // On tap, sends the room's details to the host, with a null price or capacity sent as
            // 0. The position is the one captured when the card was bound, and room.getId() must
            // be non-null.
            mCardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String roomId = room.getId().toString();
                    Timber.d("zzz_ room id: %s", roomId);

                    int amount;
                    if (room.getUnitPrice() != null) {
                        amount = room.getUnitPrice();
                    } else {
                        amount = 0;
                    }

                    int capacity;
                    if (room.getCapacity() != null) {
                        capacity = room.getCapacity();
                    } else {
                        capacity = 0;
                    }

                    // The working-hour values are empty unless the selected day had a time frame.
                    // A room without images passes a null cover image.
                    String coverImage = room.getImages() != null && !room.getImages().isEmpty() ? room.getImages().get(0) : null;
                    mCallback.onItemClick(roomId, room.getName(), position, coverImage, amount, capacity, room.getLevelName(), mWorkingHourValues);
                }
            });

        }
    }

    /**
     * Implemented by the host: onItemClick comes from a card tap, refreshRoomsList from a retry
     * tap once online again, and onClearFilterClick from the clear-all button.
     */
    public interface Callback {

        /**
         * workingHoursValues holds four numbers per matching working-hour entry, start hour, start
         * minute, end hour and end minute, for example [8, 30, 17, 45].
         */
        void onItemClick(String roomId, String roomName, int position, String coverImageUrl, int amount, int capacity, String levelName, ArrayList<Integer> workingHoursValues);

        void refreshRoomsList();

        void onClearFilterClick();

    }

}
