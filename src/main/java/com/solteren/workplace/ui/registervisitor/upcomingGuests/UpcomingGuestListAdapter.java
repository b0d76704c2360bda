/*
 * Backs the upcoming-guests RecyclerView with a sticky-header list that mixes date headers and
 * guest rows, plus an empty or loading row at the end. The inherited mData holds both
 * DateHeaderDataImpl headers and UpcomingGuest entries. onCreateViewHolder picks a holder by view
 * type, and onBindViewHolder passes the position to that holder, which reads its own entry back
 * from mData. Guest rows show meeting times in the configured default time zone. Within a meeting
 * group, only the row with item position 0 shows the date block, the edit button and the
 * short-notice badge. Header dates, edit requests and retry requests go out through the Callback
 * supplied by the host.
 */
package com.solteren.workplace.ui.registervisitor.upcomingGuests;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solteren.workplace.R;
import com.solteren.workplace.WorkplaceApp;
import com.solteren.workplace.data.DateHeaderDataImpl;
import com.solteren.workplace.data.network.model.UpcomingGuest;
import com.solteren.workplace.data.network.model.UpcomingGuestsList;
import com.solteren.workplace.data.prefs.AppPreferencesHelper;
import com.solteren.workplace.ui.base.BaseViewHolder;
import com.solteren.workplace.utils.NetworkUtils;
import com.solteren.workplace.utils.RecyclerDataCallback;
import com.solteren.workplace.utils.StickyHeaderAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.threeten.bp.LocalDate;
import org.threeten.bp.OffsetDateTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;

import timber.log.Timber;

/**
 * Also serves as the RecyclerDataCallback given to each MyViewHolder, so guest rows fetch their
 * data through getItemDataInPosition on this adapter.
 */
public class UpcomingGuestListAdapter extends StickyHeaderAdapter<UpcomingGuest, DateHeaderDataImpl> implements RecyclerDataCallback<UpcomingGuest> {
    /**
     * Receiver for header, edit and refresh events. Guest and empty holders capture it when they
     * are created, so replacing it later only reaches holders created after that point.
     */
    public Callback mCallback;
    /**
     * Row kinds returned by getViewType. The header types 10001 and 10004 are handled separately
     * in onCreateViewHolder.
     */
    public static final int VIEW_TYPE_EMPTY = 0;
    public static final int VIEW_TYPE_NORMAL = 1;
    /**
     * Start time text (h:mm a) of the most recently bound guest row. It is written at the end of
     * MyViewHolder.onBind and shared by all rows of the adapter.
     */
    public String tempDate;
    public String pendingDate;
    public int selectedPosition = -1;

    public UpcomingGuestListAdapter(Callback callback) {
        mCallback = callback;
    }

    /**
     * The empty row is always the last position, and only while showEmptyView is set. For example,
     * with 5 items and showEmptyView true, position 4 is VIEW_TYPE_EMPTY and positions 0 to 3 are
     * VIEW_TYPE_NORMAL.
     */
    @Override
    public int getViewType(int position) {
        Timber.d("item position for view type: %s", position);
        if (showEmptyView && position == (getItemCount() - 1)) {
            return VIEW_TYPE_EMPTY;
        } else {
            return VIEW_TYPE_NORMAL;
        }
    }

    @Override
    public void bindHeaderData(View view, int position) {
        // While the empty row shows, the position just before it (item count minus 2) gets no
        // header content.
        if (showEmptyView && position == (getItemCount() - 2)) {
        } else {
            TextView mStickyHeaderTitle  = view.findViewById(R.id.sticky_header_title);
            TextView mNumberOfGuests = view.findViewById(R.id.number_of_guests);
            ConstraintLayout constraintLayout = view.findViewById(R.id.parent_sticky_header);

            // The cast expects a header entry at this position; a guest entry here throws
            // ClassCastException.
            DateHeaderDataImpl mData = (DateHeaderDataImpl) this.mData.get(position);

            String headerFormattedDate = mData.getHeaderDate().format(DateTimeFormatter.ofPattern("EEEE MMM d"));
            String headerFormattedOnlyDate =  mData.getHeaderDate().format(DateTimeFormatter.ofPattern("MMM d"));

            Calendar todayCalendar = Calendar.getInstance();
            Date todayDate = todayCalendar.getTime();
            // yyyy-MM-dd matches the form LocalDate.toString() produces, so the header date can be
            // compared as a string. Today comes from the device clock and default zone, not from
            // the configured zone.
            String todaysDate = new SimpleDateFormat("yyyy-MM-dd").format(todayDate);
            // Adding one day to the same Calendar gives tomorrow and rolls over month and year
            // ends correctly.
            todayCalendar.add(Calendar.DATE, 1);
            String tomorrowDate = new SimpleDateFormat("yyyy-MM-dd").format(todayCalendar.getTime());
            Timber.d("calendar date today is: %s", todaysDate);
            Timber.d("calendar date tomorrow is: %s", tomorrowDate);
            Timber.d("calendar date headerdate is: %s", mData.getHeaderDate().toString());

            // Today and tomorrow get a word prefix plus month and day. Any other date shows
            // weekday, month and day. All titles are upper-cased.
            if(todaysDate.equals(mData.getHeaderDate().toString())) {
                mStickyHeaderTitle.setText("TODAY " + headerFormattedOnlyDate.toUpperCase());
                view.setBackgroundResource(R.color.light_bluish);
            }
            else if(tomorrowDate.equals(mData.getHeaderDate().toString())){
                mStickyHeaderTitle.setText("TOMORROW " + headerFormattedOnlyDate.toUpperCase());
            }
            else{
                mStickyHeaderTitle.setText(headerFormattedDate.toUpperCase());
            }
            // Runs on every bind of a header that is not skipped, so the host may hear the same
            // date more than once.
            mCallback.onNewHeaderAttached(mData.getHeaderDate());
            mNumberOfGuests.setVisibility(View.GONE);
        }
    }

    /**
     * Multiplies dp by the display density. For example, 16 dp on a screen with density 2.0 gives
     * 32 px; the callers' int cast then truncates any fraction.
     */
    public float convertDpToPx(@NonNull Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    /**
     * The adapter position doubles as the stable id, so ids shift whenever rows are inserted or
     * removed above.
     */
    @Override
    public long getItemId(int position) {
        Timber.d("item id for eventlist adapter : %s", position);
        return position;
    }

    /**
     * Normal rows become MyViewHolder with this adapter as their data provider. The empty type
     * gets an EmptyViewHolder. 10001 and 10004 are the sticky-header and empty sticky-header
     * types. Any other type falls back to a skeleton EmptyViewHolder that is never recycled.
     */
    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case VIEW_TYPE_NORMAL: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_upcoming_guest, parent, false);
                Timber.d("normal view");
                return new MyViewHolder(view, this, mCallback);
            }
            case VIEW_TYPE_EMPTY: {
                Timber.d("empty viewzzz %s",getItemCount());
                // With 3 or more items the placeholder uses the skeleton layout; with 2 or fewer
                // it uses the empty-guests layout.
                if(getItemCount() > 2) {
                    EmptyViewHolder emptyViewHolder = new EmptyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_skeleton_upcoming_guests, parent, false),mCallback);
                    return emptyViewHolder;
                }
                else{

                    EmptyViewHolder emptyViewHolder = new EmptyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_empty_upcoming_guest_view, parent, false),mCallback);
                    return emptyViewHolder;
                }

            }
            // sticky header view type
            case 10001: {
                return new HeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sticky_header,
                        parent, false));
            }
            // empty sticky header view type
            case 10004: {
                return new EmptyHeaderViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_empty_sticky_header, parent, false));
            }
            default: {
                EmptyViewHolder emptyViewHolder = new EmptyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_skeleton_upcoming_guests, parent, false),mCallback);
                emptyViewHolder.setIsRecyclable(false);
                return emptyViewHolder;
            }
        }
    }

    /**
     * Delegates to the holder's onBind, which reads its own entry from mData. Every bound holder
     * is then marked non-recyclable, which keeps RecyclerView from reusing it for another
     * position.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof BaseViewHolder) {
            ((BaseViewHolder) holder).onBind(position);
        }
        holder.setIsRecyclable(false);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        // Guest rows stay out of the recycle pool while attached. onViewDetachedFromWindow allows
        // recycling again.
        if (holder instanceof MyViewHolder)
            holder.setIsRecyclable(false);
        super.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        if (holder instanceof MyViewHolder)
            holder.setIsRecyclable(true);
        super.onViewDetachedFromWindow(holder);
    }

    /**
     * Affects bindHeaderData and holders created from now on; existing holders keep the callback
     * they captured.
     */
    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    /**
     * The cast throws ClassCastException if the entry at this position is a header rather than a
     * guest.
     */
    @Override
    public UpcomingGuest getItemDataInPosition(int position) {
        return (UpcomingGuest) mData.get(position);
    }

    /**
     * Row for one guest of a meeting. The constructor finds the views by id. onBind fills them
     * from the UpcomingGuest at the position and attaches the card and short-notice click
     * handlers.
     */
    public class MyViewHolder extends BaseViewHolder {
        public TextView name;
        public TextView email;
        public TextView arrivalDate;
        public TextView arrivalEndDate;
        public TextView shortNoticeButton;
        public TextView editButton;
        public RelativeLayout dateContainer;
        public RelativeLayout guestCard;
        public View timeDividerLine;
        public View completeCardDivider;
        public View shortNoticeDivider;
        public RelativeLayout fullNameContainer;

        /**
         * Supplies row data by position; onCreateViewHolder passes the adapter itself here.
         */
        public RecyclerDataCallback<UpcomingGuest> itemDataProvider;
        public Callback callback;

        public MyViewHolder(@NonNull View itemView, RecyclerDataCallback<UpcomingGuest> itemDataProvider, Callback callback) {
            super(itemView);
            Timber.d("viewholder butterknife bind");
            name = itemView.findViewById(R.id.upcoming_guest_name);
            email = itemView.findViewById(R.id.upcoming_guest_email);
            arrivalDate = itemView.findViewById(R.id.arrival_date);
            arrivalEndDate = itemView.findViewById(R.id.arrival_end_date);
            shortNoticeButton = itemView.findViewById(R.id.short_notice_registration);
            editButton = itemView.findViewById(R.id.upcoming_guests_edit_cancel_button);
            dateContainer = itemView.findViewById(R.id.date_container);
            guestCard = itemView.findViewById(R.id.upcoming_guests_card);
            itemView.findViewById(R.id.upcoming_guest_card_divider);
            timeDividerLine = itemView.findViewById(R.id.time_divider_line);
            completeCardDivider = itemView.findViewById(R.id.complete_card_divider_line);
            shortNoticeDivider = itemView.findViewById(R.id.short_notice_divider_line);
            fullNameContainer = itemView.findViewById(R.id.full_name_container);

            ButterKnife.bind(this, itemView);
            this.itemDataProvider = itemDataProvider;
            this.callback = callback;
        }

        @Override
        public void bindContent() {

        }

        @Override
        public void onBind(int position) {
            super.onBind(position);


            UpcomingGuest upcomingGuestData = itemDataProvider.getItemDataInPosition(position);
            ArrayList<UpcomingGuestsList.Visitor> visitors = upcomingGuestData.getVisitors();
            Timber.d("guest names are:%s%s", upcomingGuestData.getFirstName(), upcomingGuestData.getEmail());
            // The full name is built first but shown only when both parts are non-null; otherwise
            // the name view is left as it was.
            String fullGuestName = upcomingGuestData.getFirstName() + " " + upcomingGuestData.getLastName();
            if (upcomingGuestData.getFirstName() != null && upcomingGuestData.getLastName() != null) {
                name.setText(fullGuestName);
            }
            // With a null or empty email, fresh layout params replace the name container's rules.
            // It is placed after the time divider with a 16 dp start margin and centred
            // vertically.
            if (upcomingGuestData.getEmail() == null || upcomingGuestData.getEmail().isEmpty()) {
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.addRule(RelativeLayout.END_OF, R.id.time_divider_line);
                lp.setMarginStart((int)convertDpToPx(itemView.getContext(), 16));
                lp.addRule(RelativeLayout.CENTER_VERTICAL);
                fullNameContainer.setLayoutParams(lp);
            }
            // An empty but non-null email is still set and made visible; only a null email hides
            // the view.
            if (upcomingGuestData.getEmail() != null) {
                email.setText(upcomingGuestData.getEmail());
                email.setVisibility(View.VISIBLE);
            } else {
                email.setText("");
                email.setVisibility(View.GONE);
            }
            Timber.d("value of temp date is:%s", tempDate);
            // All time handling needs both start and end. If either is null, the row only gets the
            // name and email set above.
            if (upcomingGuestData.getMeetingDateStart() != null && upcomingGuestData.getMeetingDateEnd() != null) {
                DateTimeFormatter dateTimeFormatterForm = DateTimeFormatter.ofPattern("EEEE MMM d", Locale.US);
                DateTimeFormatter dateTimeFormatter = DateTimeFormatter.ofPattern("h:mm a", Locale.US);
                DateTimeFormatter dateTimeEndTimeFormatter = DateTimeFormatter.ofPattern("h:mm a", Locale.US);
                DateTimeFormatter dateTimeEndTimeEndFormatter = DateTimeFormatter.ofPattern("h:mm a", Locale.US);

                // configured default time zone
                ZoneId zoneOffSet = ZoneId.of(AppPreferencesHelper.getInstance().getDefaultTimeZone());
                ZoneId myZone = ZoneId.of(TimeZone.getDefault().getID());
                TimeZone tz = TimeZone.getTimeZone(AppPreferencesHelper.getInstance().getDefaultTimeZone());

                // Both times are parsed as ISO offset date-times and moved to the configured zone
                // while keeping the same instant. For example, an end of 14:00 at offset Z, shown
                // in a zone at UTC-5, becomes 9:00 AM. A string without an offset makes parse
                // throw DateTimeParseException, which is not caught here.
                ZonedDateTime startTime = OffsetDateTime.parse(upcomingGuestData.getMeetingDateStart()).atZoneSameInstant(zoneOffSet);
                ZonedDateTime endTime = OffsetDateTime.parse(upcomingGuestData.getMeetingDateEnd()).atZoneSameInstant(zoneOffSet);
                ZonedDateTime alwaysTime = OffsetDateTime.parse(upcomingGuestData.getMeetingDateStart()).atZoneSameInstant(zoneOffSet);
                // Current time in the configured zone, compared below with the start to decide
                // whether the meeting can still be edited. isBefore compares instants, so the
                // zones of the two values don't change the result.
                ZonedDateTime defaultTimeZone = ZonedDateTime.now(ZoneId.of(AppPreferencesHelper.getInstance().getDefaultTimeZone()));

                // US-locale h:mm a text such as 9:00 AM.
                String finalDate = startTime.format(dateTimeEndTimeFormatter);
                String finalEndDate = endTime.format(dateTimeEndTimeEndFormatter);
                String finalDateInOwnTimeZone = endTime.format(dateTimeFormatter);

                final SimpleDateFormat guestDateTimeFormat;
                // This SimpleDateFormat parse only feeds the daylight-time check further down. A
                // start string not in exactly this pattern logs the ParseException and leaves
                // guestDateTime null, and the null is handled where it is used.
                guestDateTimeFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
                Date guestDateTime = null;
                try {
                    guestDateTime = guestDateTimeFormat.parse(upcomingGuestData.getMeetingDateStart());
                } catch (ParseException e) {
                    Timber.e(e, "getEventTime() exception log");
                }
                Timber.d("item count number is:meeting date start : %s%s%s", upcomingGuestData.getMeetingDateStart(), upcomingGuestData.getFirstName(), position);
                Timber.d("item count number is:tempdate : %s", tempDate);
                Timber.d("final item position for real is: %s %s", upcomingGuestData.getItemPosition(), upcomingGuestData.getFirstName());
                Timber.d("max item position is: item : %s max:  %s", upcomingGuestData.getItemPosition(), upcomingGuestData.getMaxItemPosition());
                // Item position 0 marks the first guest of a meeting group. Later guests hide the
                // date block and the card divider and never show the edit button. The last guest,
                // whose item position equals the max, gets a 30 px bottom margin on the time
                // divider.
                if (upcomingGuestData.getItemPosition() != 0) {
                    dateContainer.setVisibility(View.INVISIBLE);
                    completeCardDivider.setVisibility(View.GONE);
                    Timber.d("max item position here: ");
                    if (upcomingGuestData.getItemPosition() == upcomingGuestData.getMaxItemPosition()) {
                        if (timeDividerLine.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) timeDividerLine.getLayoutParams();
                            p.setMargins(0, 0, 0, 30);
                            timeDividerLine.requestLayout();
                        }
                    }
                    editButton.setVisibility(View.GONE);
                } else {
                    dateContainer.setVisibility(View.VISIBLE);
                    completeCardDivider.setVisibility(View.VISIBLE);
                    // The edit button shows only while the current time is before the meeting
                    // start.
                    if (defaultTimeZone.isBefore(alwaysTime)) {
                        editButton.setVisibility(View.VISIBLE);
                    } else {
                        editButton.setVisibility(View.GONE);
                    }
                    // The short-notice flag arrives as a string and counts only when it equals
                    // "true" exactly. The badge and its divider then show, and the edit button
                    // gets 80 px top padding and 16 dp right padding.
                    if (upcomingGuestData.getIsShortNoticeRegistration() != null && upcomingGuestData.getIsShortNoticeRegistration().equals("true")) {
                        shortNoticeButton.setVisibility(View.VISIBLE);
                        shortNoticeDivider.setVisibility(View.VISIBLE);
                        editButton.setPadding(0, (int)80, (int)convertDpToPx(itemView.getContext(), 16), 0);

                    } else {
                        shortNoticeButton.setVisibility(View.GONE);
                        shortNoticeDivider.setVisibility(View.GONE);
                    }
                    // A max item position of 0 means this row is both first and last of its group,
                    // so the divider gets 40 px on top and 25 px at the bottom. The first row of a
                    // larger group gets only the 40 px top margin.
                    if (upcomingGuestData.getMaxItemPosition() == 0) {
                        if (timeDividerLine.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) timeDividerLine.getLayoutParams();
                            p.setMargins(0, 40, 0, 25);
                            timeDividerLine.requestLayout();
                        }
                    } else {
                        if (timeDividerLine.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) timeDividerLine.getLayoutParams();
                            p.setMargins(0, 40, 0, 0);
                            timeDividerLine.requestLayout();
                        }

                    }
                }

                // The click compares the start with the "now" captured at bind time. For an
                // upcoming meeting it passes the max item position, visitors, meeting id and raw
                // start and end strings to the callback; for a past meeting it shows a toast
                // instead.
                guestCard.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (defaultTimeZone.isBefore(alwaysTime)) {
                            callback.onNavEditClick(upcomingGuestData.getMaxItemPosition(), visitors, upcomingGuestData.getMeetingId(),
                                    upcomingGuestData.getMeetingDateStart(), upcomingGuestData.getMeetingDateEnd());
                        } else {
                            Toast.makeText(itemView.getContext(), "Guest lists in past cannot be edited", Toast.LENGTH_LONG).show();
                        }
                    }
                });
                // When the configured zone differs from the device zone, a short zone name is
                // worked out from whether the start falls in daylight time. Both branches set the
                // same start and end text.
                if (!zoneOffSet.equals(myZone)) {
                    Timber.d("final date is zzz: " + zoneOffSet + myZone);
                    boolean isDayLightSavings = guestDateTime != null && tz.inDaylightTime(guestDateTime);
                    String timeZoneAlias = tz.getDisplayName(isDayLightSavings, TimeZone.SHORT);
                    arrivalDate.setText(finalDate);
                    arrivalEndDate.setText(finalEndDate);


                } else {
                    arrivalDate.setText(finalDate);
                    arrivalEndDate.setText(finalEndDate);
                }

                // Opens a cancellable dialog whose single OK button just dismisses it.
                shortNoticeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AlertDialog.Builder builder =
                                new AlertDialog.Builder(itemView.getContext(), R.style.WorkplaceDialogTheme);
                        builder.setTitle("Short Notice Registration");
                        builder.setMessage("Please contact your WorkPlace Experience Manager to ensure your guest is registered in the building's system.");
                        builder.setCancelable(true);
                        builder.setPositiveButton(R.string.ok, null);
                        builder.create().show();
                    }
                });

                tempDate = finalDate;
            }
        }
    }

    /**
     * Header row filled in onBind. It formats the date like bindHeaderData but sets no background
     * and fires no callback.
     */
    public class HeaderViewHolder extends BaseViewHolder {
        @BindView(R.id.sticky_header_title)
        @Nullable
        public TextView messageTextView;

        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindContent() {

        }

        @Override
        public void onBind(int position) {
            super.onBind(position);

            // Reads the header entry from the outer adapter's shared mData.
            DateHeaderDataImpl mData = (DateHeaderDataImpl) UpcomingGuestListAdapter.this.mData.get(position);

            String headerFormattedDate = mData.getHeaderDate().format(DateTimeFormatter.ofPattern("EEEE MMM d"));
            String headerFormattedOnlyDate =  mData.getHeaderDate().format(DateTimeFormatter.ofPattern("MMM d"));
            Timber.d("position value is : %s", position);
            if(mData.getHeaderDate() != null) {
                Calendar todayCalendar = Calendar.getInstance();
                Date todayDate = todayCalendar.getTime();
                String todaysDate = new SimpleDateFormat("yyyy-MM-dd").format(todayDate);
                todayCalendar.add(Calendar.DATE, 1);
                String tomorrowDate = new SimpleDateFormat("yyyy-MM-dd").format(todayCalendar.getTime());
                Timber.d("calendar date today is: %s", todaysDate);
                Timber.d("calendar date tomorrow is: %s", tomorrowDate);
                Timber.d("calendar date headerdate is: %s", mData.getHeaderDate().toString());
                // Like bindHeaderData, compares the ISO date string with the device's today and
                // tomorrow.
                if(todaysDate.equals(mData.getHeaderDate().toString())) {
                    messageTextView.setText("TODAY " + headerFormattedOnlyDate.toUpperCase());

                }
                else if(tomorrowDate.equals(mData.getHeaderDate().toString())){
                    messageTextView.setText("TOMORROW " + headerFormattedOnlyDate.toUpperCase());
                }
                else{
                    messageTextView.setText(headerFormattedDate.toUpperCase());
                }

            }

        }
    }

    /**
     * Placeholder row for the skeleton or empty-guests layout. Its fields are bound by ButterKnife
     * and may be null when the inflated layout lacks an id.
     */
    public class EmptyViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_message)
        @Nullable
        public TextView messageTextView;
        @BindView(R.id.linearLayoutView)
        @Nullable
        public LinearLayout mLinearLayoutView;
        @BindView(R.id.tv_message_title)
        @Nullable
        public TextView messageTextViewTitle;
        @BindView(R.id.imageViewEmpty)
        @Nullable
        public ImageView mImageView;
        @BindView(R.id.network_retry)
        @Nullable
        public AppCompatButton mNetworkRetry;

        public EmptyViewHolder(@NonNull View itemView, Callback callback) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            Timber.d("empty view holder inside eventlist adapter");
            // The Handler uses the calling thread's Looper, which is the UI thread when called
            // from onCreateViewHolder. Content is filled in 500 ms after construction.
            Handler meetingHandler = new Handler();
            meetingHandler.postDelayed(() -> {
                try {
                    mLinearLayoutView.setVisibility(View.VISIBLE);
                    // Offline: shows the no-internet text and icon, sizes the image from dimension
                    // resources, and shows a retry button that asks the callback to refresh.
                    // Online: shows the no-upcoming-guests text and icon and hides retry.
                    if(!NetworkUtils.INSTANCE.isNetworkConnected(WorkplaceApp.getInstance().getApplicationContext())){
                        messageTextView.setText(R.string.no_internet_body);
                        messageTextViewTitle.setText(R.string.no_internet);
                        mImageView.setBackground(ContextCompat.getDrawable(WorkplaceApp.getInstance().getApplicationContext(), R.drawable.ic_no_internet));
                        mImageView.getLayoutParams().height= (int) WorkplaceApp.getInstance().getApplicationContext().getResources().getDimension(R.dimen.image_view_height);
                        mImageView.getLayoutParams().width = (int) WorkplaceApp.getInstance().getApplicationContext().getResources().getDimension(R.dimen.image_view_width);
                        mImageView.requestLayout();
                        Timber.d("network not connected");
                        mNetworkRetry.setVisibility(View.VISIBLE);
                        Timber.d("network connection lost");
                        mNetworkRetry.setOnClickListener(__ -> callback.refreshGuestList());
                    }
                    else{
                        messageTextView.setText(R.string.no_upcoming_guests_registered_text);
                        messageTextViewTitle.setText(R.string.no_upcoming_guests);
                        mImageView.setBackground(ContextCompat.getDrawable(WorkplaceApp.getInstance().getApplicationContext(), R.drawable.ic_guests));
                        mNetworkRetry.setVisibility(View.GONE);
                    }

                } catch (Exception e) {
                    // Any failure in the delayed fill is printed and swallowed, including a null
                    // optional view; the row then stays as inflated.
                    e.printStackTrace();
                }
            }, 500);
        }

        @Override
        public void bindContent() {

        }
    }

    /**
     * Holder for the empty sticky-header type 10004. It shows its inflated layout without any
     * binding.
     */
    public class EmptyHeaderViewHolder extends BaseViewHolder {
        public EmptyHeaderViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        public void bindContent() {

        }
    }

    /**
     * Events sent to the host by the adapter and its holders.
     */
    public interface Callback {
        /**
         * Called from bindHeaderData with the date of each header that is bound.
         */
        void onNewHeaderAttached(LocalDate headerDate);

        /**
         * size receives the group's max item position, and the start and end arrive as the raw
         * strings from the guest data.
         */
        void onNavEditClick(int size, ArrayList<UpcomingGuestsList.Visitor> mVisitors, String mMeetingId, String startTimeForArrival, String endTimeForArrival);

        void onItemClick(String name, String entryImage, String email);

        /**
         * Triggered by the retry button on the offline empty row.
         */
        void refreshGuestList();

    }
}
