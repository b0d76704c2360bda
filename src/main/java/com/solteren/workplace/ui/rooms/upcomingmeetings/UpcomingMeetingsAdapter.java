/*
 * Builds the rows of a sticky-header list of upcoming meetings: date headers, meeting cards and
 * one trailing empty row. The superclass holds the rows in mData, where the casts treat headers as
 * DateHeaderDataImpl and items as UpcomingMeetings. onCreateViewHolder picks a holder per view
 * type, and onBindViewHolder hands the position to that holder's onBind, which reads its own entry
 * back through mData or getItemDataInPosition. Headers label their dates relative to the device
 * clock as today, tomorrow or yesterday, and meeting times are shown in the device zone. User
 * actions leave through the Callback: card and cancel taps, header attachment and retry.
 */
package com.solteren.workplace.ui.rooms.upcomingmeetings;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.solteren.workplace.utils.TimeUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solteren.workplace.R;
import com.solteren.workplace.WorkplaceApp;
import com.solteren.workplace.data.DateHeaderDataImpl;
import com.solteren.workplace.data.network.model.AllRoomsData;
import com.solteren.workplace.data.network.model.UpcomingMeetings;
import com.solteren.workplace.data.prefs.AppPreferencesHelper;
import com.solteren.workplace.ui.base.BaseViewHolder;
import com.solteren.workplace.utils.DateTimeUtils;
import com.solteren.workplace.utils.NetworkUtils;
import com.solteren.workplace.utils.RecyclerDataCallback;
import com.solteren.workplace.utils.StickyHeaderAdapter;
import com.saber.stickyheader.stickyData.HeaderData;
import com.saber.stickyheader.stickyData.StickyMainData;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.threeten.bp.LocalDate;
import org.threeten.bp.OffsetDateTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;

import timber.log.Timber;

/**
 * Rows come from the inherited mData list and the inherited showEmptyView flag; this class
 * supplies the view types, holders and header binding, and it is its own RecyclerDataCallback, so
 * meeting holders fetch their item by position from it.
 */
public class UpcomingMeetingsAdapter extends StickyHeaderAdapter<UpcomingMeetings, DateHeaderDataImpl>
        implements RecyclerDataCallback<UpcomingMeetings>{

    public static final int VIEW_TYPE_EMPTY = 0;
    public static final int VIEW_TYPE_NORMAL = 1;

    /**
     * Receives every user action from the rows; holders keep the callback they were given when
     * created.
     */
    public Callback mCallback;
    public String label;
    public int selectedPosition = -1;
    /**
     * Working-hour entries, appended in place by addItems; the list given to the constructor must
     * be non-null and must allow addAll.
     */
    public List<AllRoomsData.WorkingHour> mWorkingHourResponse;

    public UpcomingMeetingsAdapter(Callback callback, List<AllRoomsData.WorkingHour> mWorkingHourResponse) {

        this.mCallback = callback;
        this.mWorkingHourResponse = mWorkingHourResponse;
    }

    @Override
    public int getViewType(int position) {
        // With showEmptyView set, the last position is the empty row: with five rows, position 4
        // gets VIEW_TYPE_EMPTY and positions 0 to 3 get VIEW_TYPE_NORMAL.
        if (showEmptyView && position == getItemCount() - 1) {
            return VIEW_TYPE_EMPTY;
        } else {
            return VIEW_TYPE_NORMAL;
        }
    }

    public void addItems(@NonNull List<AllRoomsData.WorkingHour> workingHourList) {
        Timber.d("real_ workingHourList %s %s",workingHourList,mWorkingHourResponse.size());
        // Changes only the working-hour list, not mData, and then redraws every row.
        mWorkingHourResponse.addAll(workingHourList);
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        Timber.d("item id for eventlist adapter : %s",position);
        // The position serves as the id, so an item that moves to another position gets a
        // different id.
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        // Only BaseViewHolder rows are bound; each holder reads its own entry for the position it
        // is given.
        if (holder instanceof BaseViewHolder) {
            ((BaseViewHolder) holder).onBind(position);
        }
        // Every bound holder is marked not recyclable, so RecyclerView discards it when it leaves
        // the screen instead of reusing it, and changes made to one holder's views are not carried
        // over to another item.
        holder.setIsRecyclable(false);
    }

    @Override
    public void bindHeaderData(View headerView, int headerPosition) {

        // When the empty row is shown it sits at itemCount - 1, and the header slot just before it
        // at itemCount - 2 is left unfilled: with six rows, headerPosition 4 returns early.
        if (showEmptyView) {
            if (headerPosition == getItemCount() - 2) {
                return;
            }
        }

        TextView headerTextView = (TextView) headerView.findViewById(R.id.sticky_header_title);
        ConstraintLayout headerLayout =  headerView.findViewById(R.id.parent_sticky_header);
        // The entry at headerPosition must be a DateHeaderDataImpl, or the cast throws
        // ClassCastException.
        DateHeaderDataImpl model = (DateHeaderDataImpl) mData.get(headerPosition);
        // dateString carries the weekday, month and day and is used for dates outside the
        // three-day window; dateString2 drops the weekday and follows a relative word.
        String dateString = model.getHeaderDate().format(DateTimeFormatter.ofPattern("EEEE MMM d"));
        String dateString2 = model.getHeaderDate().format(DateTimeFormatter.ofPattern("MMM d"));

        // Today, tomorrow and yesterday come from one Calendar: adding 1 day gives tomorrow, then
        // adding -2 steps back past today to yesterday, a net change of -1. All three are
        // formatted as yyyy-MM-dd so they compare equal to LocalDate.toString() of the header
        // date.
        Calendar cal = Calendar.getInstance();
        Date today = cal.getTime();
        // convert date today to string
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        String todayDate = formatter.format(today);
        // tomorrow date
        cal.add(Calendar.DATE, 1);
        String tomoR = formatter.format(cal.getTime());
        // yesterday date
        cal.add(Calendar.DATE, -2);
        String yesterday = formatter.format(cal.getTime());

        Timber.d("calendar date today is: %s", todayDate);
        Timber.d("calendar date tomorrow is: %s", tomoR);
        Timber.d("calendar date headerdate is: %s", model.getHeaderDate().toString());

        if (todayDate.equals(model.getHeaderDate().toString())) {
            headerTextView.setText(TimeUtils.startBuilder("TODAY ").append(dateString2.toUpperCase()).toString());
            // Only the today header gets the light bluish background; the other cases leave the
            // header view's background untouched.
            headerView.setBackgroundResource(R.color.light_bluish);
        } else if (tomoR.equals(model.getHeaderDate().toString())) {
            headerTextView.setText(TimeUtils.startBuilder("TOMORROW ").append(dateString2.toUpperCase()).toString());
        } else if (yesterday.equals(model.getHeaderDate().toString())) {
            headerTextView.setText(TimeUtils.startBuilder("YESTERDAY ").append(dateString2.toUpperCase()).toString());
        } else {
            headerTextView.setText(dateString.toUpperCase());

        }
        // The listener hears about every header that is filled, including repeated binds of the
        // same date.
        mCallback.onNewHeaderAttached(model.getHeaderDate());
        TextView mNumberOfGuestsTextView = headerView.findViewById(R.id.number_of_guests);
        // The guest count is hidden on every header that gets this far.
        mNumberOfGuestsTextView.setVisibility(View.GONE);

    }

    @Override
    @NonNull
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder viewHolder;
        switch (viewType) {
            // sticky header view type
            case 10001:
                viewHolder = new HeaderViewHolder(
                        TimeUtils.inflate(parent, R.layout.item_sticky_header, parent, false)
                );
                break;
            // empty sticky header view type
            case 10004:
                viewHolder = new EmptyHeaderViewHolder(
                        TimeUtils.inflate(parent, R.layout.item_empty_sticky_header, parent, false)
                );
                break;
            case VIEW_TYPE_NORMAL:
                View viewNormal;
                viewNormal = TimeUtils.inflate(parent, R.layout.item_upcoming_meeting, parent, false);
                Timber.d("normal view");
                // The adapter itself is passed as the data source, so the holder reads its meeting
                // through getItemDataInPosition.
                viewHolder = new MyViewHolder(viewNormal, this, mCallback);
                break;
            case VIEW_TYPE_EMPTY:
                Timber.d("empty viewzzz %s", getItemCount());
                // With getItemCount() at 3 or more the empty slot uses the skeleton layout; at 2
                // or fewer it uses the empty-meetings layout, so a list holding only one header
                // and the empty row shows the message.
                if (getItemCount() > 2) {
                    viewHolder = new EmptyViewHolder(
                            TimeUtils.inflate(parent, R.layout.item_skeleton_upcoming_meetings, parent, false),
                            mCallback);
                    break;
                } else {
                    viewHolder = new EmptyViewHolder(
                            TimeUtils.inflate(parent, R.layout.item_empty_upcoming_meeting_view, parent, false),
                            mCallback);
                    break;
                }

            // Any other view type falls back to the skeleton layout, and that holder is marked not
            // recyclable at once.
            default:
                viewHolder = new EmptyViewHolder(
                        TimeUtils.inflate(parent, R.layout.item_skeleton_upcoming_meetings, parent, false),
                        mCallback);
                viewHolder.setIsRecyclable(false);
                break;
        }

        return viewHolder;
    }

    public void setCallback(Callback callback) {
        // Holders created before this call keep their own reference to the earlier callback.
        mCallback = callback;
    }

    @Override
    public UpcomingMeetings getItemDataInPosition(int position) {
        // Casts the mData entry, so a position holding a header throws ClassCastException here.
        return (UpcomingMeetings) mData.get(position);
    }

    public interface Callback {
        /**
         * Card taps and cancel taps both arrive here with the same arguments, so the receiver
         * cannot tell them apart from the call alone.
         */
        void onItemClick(String spaceId, String eventId, String startDate, String endTime, String extraGuests, String totalminutes, String desc, String title, String creatorId);

        /**
         * Called from bindHeaderData each time a sticky header is filled with a date.
         */
        void onNewHeaderAttached(LocalDate date);

        /**
         * Called by the retry button on the no-internet empty row.
         */
        void refreshMeetings();
    }

    /**
     * Holder for one meeting card; its views are found by id in the constructor, and onBind
     * rebuilds the whole card, including its click listeners, from the item at the bound position.
     */
    public class MyViewHolder extends BaseViewHolder {

        public TextView title;
        public RelativeLayout card;
        public TextView spaceName;
        public TextView arrivalDate;
        public TextView arrivalEndDate;
        public TextView cancelButton;
        public RelativeLayout dateContainer;

        public RecyclerDataCallback<UpcomingMeetings> dataCallback;
        public Callback callback;

        public MyViewHolder(@NonNull View itemView, RecyclerDataCallback<UpcomingMeetings> dataCallback, Callback mCallback) {
            super(itemView);
            Timber.d("viewholder butterknife bind");
            title = itemView.findViewById(R.id.upcoming_meeting_name);
            card = itemView.findViewById(R.id.upcoming_meetings_card);
            spaceName = itemView.findViewById(R.id.room_name_container);
            arrivalDate = itemView.findViewById(R.id.arrival_date);
            arrivalEndDate = itemView.findViewById(R.id.arrival_end_date);
            cancelButton = itemView.findViewById(R.id.upcoming_meetings_cancel_button);
            dateContainer = itemView.findViewById(R.id.upcoming_meetings_date_container);
            View upcomingDay = itemView.findViewById(R.id.upcoming_guest_card_divider);
            View timeDivider =itemView.findViewById(R.id.time_divider_line);
            View divider  =itemView.findViewById(R.id.complete_card_divider_line);
            ButterKnife.bind(this, itemView);
            this.dataCallback = dataCallback;
            this.callback = mCallback;

        }

        @Override
        public void bindContent() {

        }


        @Override
        public void onBind(int position) {
            super.onBind(position);
            // The item comes through dataCallback, which is the adapter, so a position holding a
            // header would throw here.
            UpcomingMeetings upcomingMeetingsData = dataCallback.getItemDataInPosition(position);
            // The raw start string is shown first; it stays on screen only when start or end is
            // null, because otherwise the block below overwrites it.
            arrivalDate.setText(upcomingMeetingsData.getStart());
            title.setText(upcomingMeetingsData.getTitle());
            spaceName.setText(upcomingMeetingsData.getSpaceName());
            List<String> mEventGuestList = new ArrayList<>();
            Timber.d("meetings value is:%s",upcomingMeetingsData.getStart());

            // Without both timestamps the card gets no formatted times and no click listeners.
            if (upcomingMeetingsData.getStart() != null && upcomingMeetingsData.getEnd() != null) {
                String startTimeText;
                String endTimeText;
                String startDateText;
                DateTimeFormatter formatterStart = DateTimeFormatter.ofPattern("h:mm a", Locale.US);
                DateTimeFormatter formatterEnd = DateTimeFormatter.ofPattern("h:mm a", Locale.US);
                DateTimeFormatter formatterDate = DateTimeFormatter.ofPattern("MMM d", Locale.US);
                // Times are converted into the zone from TimeUtils.getDeviceZoneId(); systemZone
                // is the JVM default zone and is compared with it further down to decide whether a
                // zone label is added.
                ZoneId newZoneIdLocal = TimeUtils.getDeviceZoneId();
                Timber.d("upcoming time zone :: %s", upcomingMeetingsData.getUpcomingMeetingsTimeZone());
                String defaultTimezone = TimeZone.getDefault().getID();
                ZoneId systemZone = ZoneId.of(defaultTimezone);
                // Time zone of the screen, read from preferences
                TimeZone newScreenZone = TimeZone.getTimeZone(AppPreferencesHelper.getInstance().getDefaultTimeZone());
                //Convert Start Date Time to Current Time zone
                OffsetDateTime offSetStartDate = OffsetDateTime.parse(upcomingMeetingsData.getStart(),
                        DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ"));
                //Convert End Date Time to Current Time zone
                OffsetDateTime offSetEndDate = OffsetDateTime.parse(upcomingMeetingsData.getEnd(),
                        DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ"));
                // Both strings must match yyyy-MM-dd'T'HH:mm:ssZ with an offset such as +0000, or
                // DateTimeParseException is thrown out of onBind. atZoneSameInstant keeps the
                // moment and changes the wall clock: 14:00 at +0000 becomes 7:30 PM in a +05:30
                // zone.
                ZonedDateTime zonedStart = offSetStartDate.atZoneSameInstant(newZoneIdLocal);
                ZonedDateTime zonedEnd = offSetEndDate.atZoneSameInstant(newZoneIdLocal);
                startTimeText = zonedStart.format(formatterStart);
                endTimeText = zonedEnd.format(formatterEnd);
                startDateText = zonedStart.format(formatterDate);
                // now is taken once, at bind time; the cancel-button check and the card click
                // listener both compare against this value, so a meeting that ends while the row
                // stays on screen remains clickable until the row is bound again.
                ZonedDateTime now = ZonedDateTime.now(newZoneIdLocal);
                // Cancel-button visibility is set here only while getNewRoomsDisplayed is false;
                // otherwise the button keeps the layout's own setting.
                if (!AppPreferencesHelper.getInstance().getNewRoomsDisplayed()) {
                    // A meeting ending exactly at now counts as finished, so its cancel button is
                    // hidden.
                    if (zonedEnd.isBefore(now) || zonedEnd.equals(now)) {
                        this.cancelButton.setVisibility(View.GONE);
                    } else {
                        this.cancelButton.setVisibility(View.VISIBLE);
                        this.cancelButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_close, 0);
                    }
                }

                // SimpleDateFormat.parse reads only the leading yyyy-MM-dd of the timestamp and
                // ignores the rest; a failure is logged and leaves the date null.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                Date reallStartDay = null;
                try {
                    reallStartDay = sdf.parse(upcomingMeetingsData.getStart());
                    Timber.d("startdate real value is:%s",startTimeText);
                    Timber.d("startdate realStartDay value is:%s",reallStartDay);
                } catch (ParseException e) {
                    Timber.e(e,"getEventTime() exception log");
                }

                if(reallStartDay != null){
                    if (!DateTimeUtils.isToday(reallStartDay) &&
                            !DateTimeUtils.isTomorrow(reallStartDay) &&
                            !DateTimeUtils.isYesterday(reallStartDay)) {
                    } else {
                    }
                }
                String  startTimeText2 = zonedEnd.format(formatterDate);
                Date realEndTime = null;
                try {
                    realEndTime = sdf.parse(upcomingMeetingsData.getEnd());
                } catch (ParseException e) {
                    Timber.e(e,"getEventTime() exception log");
                }
                if(realEndTime != null) {
                    if (!DateTimeUtils.isToday(realEndTime) &&
                            !DateTimeUtils.isTomorrow(realEndTime) &&
                            !DateTimeUtils.isYesterday(realEndTime)) {

                    } else {

                    }
                }
                // This parse keeps the full timestamp and offset, giving the instant used below to
                // pick the daylight or standard short name of the screen zone.
                SimpleDateFormat dateOutsideZone = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
                Date regionStartDay = null ;
                try {
                    regionStartDay = dateOutsideZone.parse(upcomingMeetingsData.getStart());
                } catch (ParseException e) {
                    Timber.e(e,"getEventTime() exception log");
                }
                // A zone label is added only when the device zone differs from the JVM default
                // zone.
                if (!newZoneIdLocal.equals(systemZone)) {
                    Timber.d("final date is zzz: " + newZoneIdLocal + systemZone);

                    // newScreenZone is built from the time zone id stored in preferences, and its
                    // short name is picked for daylight or standard time at the meeting start.
                    String zAbbrInArabic = newScreenZone.getDisplayName(newScreenZone.inDaylightTime(regionStartDay), TimeZone.SHORT);
                    // An end formatted as 11:59 PM is shown as 12:00 AM, so a meeting ending one
                    // minute before midnight reads as ending at midnight.
                    if(endTimeText.equals("11:59 PM")){
                        endTimeText = "12:00 AM";
                    }
                    arrivalDate.setText(startTimeText+ " "+ zAbbrInArabic);
                    arrivalEndDate.setText(endTimeText + " "+ zAbbrInArabic);
                    RelativeLayout.LayoutParams relativeParam= (RelativeLayout.LayoutParams) dateContainer.getLayoutParams();
                    relativeParam.setMarginStart((int) convertDpToPx(itemView.getContext(),3));
                    relativeParam.setMarginEnd((int) convertDpToPx(itemView.getContext(),3));
                    // When labels are added, the date block gets a fixed width of 90 dp and 3 dp
                    // side margins; convertDpToPx turns these into pixels, so 90 dp at density 2.0
                    // gives 180 px.
                    relativeParam.width = (int) convertDpToPx(itemView.getContext(),90);
                    dateContainer.setLayoutParams(relativeParam);

                } else {

                    if(endTimeText.equals("11:59 PM")){
                        endTimeText = "12:00 AM";
                    }
                    arrivalDate.setText(startTimeText);
                    arrivalEndDate.setText(endTimeText);
                    RelativeLayout.LayoutParams relativeParam= (RelativeLayout.LayoutParams) dateContainer.getLayoutParams();
                    dateContainer.setLayoutParams(relativeParam);

                }
                // The listener captures zonedStart, zonedEnd and now from this bind. With
                // getNewRoomsDisplayed false, a tap on a finished meeting does nothing; otherwise,
                // and always when the flag is true, the tap reports the meeting with start and end
                // reformatted in the device zone, so 2:00 PM at +05:30 ends in T14:00:00+0530.
                card.setOnClickListener(view -> {
                    if (!AppPreferencesHelper.getInstance().getNewRoomsDisplayed()){
                        if (zonedEnd.isBefore(now) || zonedEnd.equals(now)) {

                        }else {
                            String selectedItemId = upcomingMeetingsData.getSpaceId().toString();
                            String zonedEndTime = zonedEnd.format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ"));
                            String zonedStartTime = zonedStart.format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ"));
                            callback.onItemClick(selectedItemId, upcomingMeetingsData.getEventId(), upcomingMeetingsData.getSpaceName(),
                                    zonedStartTime, zonedEndTime,
                                    upcomingMeetingsData.getRobinFloorName(), upcomingMeetingsData.getDescription(), upcomingMeetingsData.getTitle()
                                    ,upcomingMeetingsData.getCreatorId());
                        }
                    }else {
                        String selectedItemId = upcomingMeetingsData.getSpaceId().toString();
                        String zonedEndTime = zonedEnd.format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ"));
                        String zonedStartTime = zonedStart.format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ"));
                        callback.onItemClick(selectedItemId, upcomingMeetingsData.getEventId(), upcomingMeetingsData.getSpaceName(),
                                zonedStartTime, zonedEndTime,
                                upcomingMeetingsData.getRobinFloorName(), upcomingMeetingsData.getDescription(), upcomingMeetingsData.getTitle()
                                ,upcomingMeetingsData.getCreatorId());
                    }

                });
                // The cancel button reports through onItemClick with the same arguments as a card
                // tap and makes no end-time check of its own; its only guard is the visibility set
                // above.
                cancelButton.setOnClickListener(view -> {
                    String selectedItemId = upcomingMeetingsData.getSpaceId().toString();
                    String zonedEndTime = zonedEnd.format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ"));
                    String zonedStartTime = zonedStart.format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ"));
                    Timber.d("tlp_ %s ",zonedStartTime);
                    Timber.d("tlp_ %s ",zonedEndTime);
                    Timber.d("tlp_ %s ",upcomingMeetingsData.getStart());
                    callback.onItemClick(selectedItemId, upcomingMeetingsData.getEventId(), upcomingMeetingsData.getSpaceName(),
                            zonedStartTime, zonedEndTime,
                            upcomingMeetingsData.getRobinFloorName(), upcomingMeetingsData.getDescription(), upcomingMeetingsData.getTitle()
                            ,upcomingMeetingsData.getCreatorId());
                });
            }

        }

    }
    /**
     * Multiplies by the screen density factor, so 3 dp at density 1.5 gives 4.5, which the
     * callers' int casts truncate to 4 px.
     */
    public float convertDpToPx(@NonNull Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
    /**
     * Holder for a sticky header row; ButterKnife fills the two optional fields through the
     * generated binding, which leaves a field null when its id is absent.
     */
    public class HeaderViewHolder extends BaseViewHolder {


        @Nullable
        @BindView(R.id.sticky_header_title)
        public TextView messageTextView;

        @Nullable
        @BindView(R.id.parent_sticky_header)
        public ConstraintLayout mParentHeader;

        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            Timber.d("Inside HeaderView Holder function");
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindContent() {

        }

        @Override
        public void onBind(int position) {
            super.onBind(position);

            // Applies the same label rules as bindHeaderData to the row in the list, but paints
            // the today background on mParentHeader and does not notify the callback.
            DateHeaderDataImpl mWorkingHourList = (DateHeaderDataImpl) mData.get(position);
            String dateString3 = mWorkingHourList.getHeaderDate().format(DateTimeFormatter.ofPattern("EEEE MMM d"));
            String dateString4 = mWorkingHourList.getHeaderDate().format(DateTimeFormatter.ofPattern("MMM d"));
            Timber.d("position value is : %s", position);
            if (mWorkingHourList.getHeaderDate() != null) {

                Calendar cal = Calendar.getInstance();
                Date today = cal.getTime();

                // convert date today to string
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                String todayDate = formatter.format(today);

                // tomorrow date
                cal.add(Calendar.DATE, 1);
                String tomoR = formatter.format(cal.getTime());

                // yesterday date
                cal.add(Calendar.DATE, -2);
                String yesterday = formatter.format(cal.getTime());

                Timber.d("calendar date today is: %s", todayDate);
                Timber.d("calendar date tomorrow is: %s", tomoR);
                Timber.d("calendar date headerdate is: %s", mWorkingHourList.getHeaderDate().toString());

                if (todayDate.equals(mWorkingHourList.getHeaderDate().toString())) {
                    messageTextView.setText(TimeUtils.startBuilder("TODAY ").append(dateString4.toUpperCase()).toString());
                    mParentHeader.setBackgroundResource(R.color.light_bluish);
                } else if (tomoR.equals(mWorkingHourList.getHeaderDate().toString())) {
                    messageTextView.setText(TimeUtils.startBuilder("TOMORROW ").append(dateString4.toUpperCase()).toString());
                } else if (yesterday.equals(mWorkingHourList.getHeaderDate().toString())) {
                    messageTextView.setText(TimeUtils.startBuilder("YESTERDAY ").append(dateString4.toUpperCase()).toString());
                } else {
                    messageTextView.setText(dateString3.toUpperCase());

                }
            }
        }

    }

    /**
     * Holder for the trailing empty row; its fields are optional bindings and stay null when the
     * inflated layout lacks an id.
     */
    public class EmptyViewHolder extends BaseViewHolder {

        @Nullable
        @BindView(R.id.tv_message)
        public TextView messageText;

        @Nullable
        @BindView(R.id.linearLayoutView)
        public LinearLayout mLinearLayoutView;

        @Nullable
        @BindView(R.id.tv_message_title)
        public TextView messageTitle;

        @Nullable
        @BindView(R.id.imageViewEmpty)
        public ImageView mImageView;


        @Nullable
        @BindView(R.id.network_retry)
        public AppCompatButton mNetworkRetry;

        public EmptyViewHolder(@NonNull View itemView, Callback callback) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            Timber.d("empty view holder inside eventlist adapter");
            // The Handler posts to the looper of the thread running the constructor; 500 ms later
            // the row checks connectivity once, and the message does not change afterwards unless
            // the row is built again.
            Handler handler = new Handler();
            handler.postDelayed(() -> {
                try {
                    mLinearLayoutView.setVisibility(View.VISIBLE);
                    // Without a network the row shows the no-internet text, an image sized from
                    // dimension resources, and a retry button that calls refreshMeetings; with a
                    // network it shows the no-meetings text and hides the retry button.
                    if (!NetworkUtils.INSTANCE.isNetworkConnected(WorkplaceApp.getInstance().getApplicationContext())) {
                        messageText.setText(R.string.no_internet_body);
                        messageTitle.setText(R.string.no_internet);
                        mImageView.setBackground(ContextCompat.getDrawable(WorkplaceApp.getInstance().getApplicationContext(), R.drawable.ic_no_internet));
                        mImageView.getLayoutParams().height = (int) WorkplaceApp.getInstance().getApplicationContext().getResources().getDimension(R.dimen.image_view_height);
                        mImageView.getLayoutParams().width = (int) WorkplaceApp.getInstance().getApplicationContext().getResources().getDimension(R.dimen.image_view_width);
                        mImageView.requestLayout();
                        Timber.d("network not connected");
                        mNetworkRetry.setVisibility(View.VISIBLE);
                        Timber.d("network connection lost");
                        mNetworkRetry.setOnClickListener(view -> {
                            callback.refreshMeetings();
                        });
                    } else {
                        messageText.setText(R.string.no_upcoming_meetings_text);
                        messageTitle.setText(R.string.no_upcoming_meetings);
                        mImageView.setBackground(ContextCompat.getDrawable(WorkplaceApp.getInstance().getApplicationContext(), R.drawable.ic_meetings));
                        mNetworkRetry.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }, 500);

        }

        @Override
        public void bindContent() {

        }
    }

    /**
     * Holder for header rows of view type 10004; it only wraps the inflated view and binds
     * nothing.
     */
    public class EmptyHeaderViewHolder extends BaseViewHolder {

        public EmptyHeaderViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        public void bindContent() {

        }
    }


}
