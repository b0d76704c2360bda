/*
 * Shows the user's RSVP'd events in a RecyclerView, either one row per RSVP entry or a single
 * empty-state row. getItemCount and getItemViewType each rescan the RSVP list for an event that
 * passes three tests: the user is attending, its end has not passed, and its id also appears in
 * the event-list responses. Any such match switches the list from the placeholder to normal rows.
 * onCreateViewHolder picks the layout from the view type, and ViewHolder.onBind repeats the same
 * test for its own row, hiding the card of rows that fail. Taps are passed on to the Callback
 * given to setCallback.
 */
package com.solteren.workplace.ui.eventlist.rsvpeventlist;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.solteren.workplace.utils.TimeUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.solteren.workplace.R;
import com.solteren.workplace.WorkplaceApp;
import com.solteren.workplace.data.network.model.AllRSVPEvents;
import com.solteren.workplace.data.network.model.EventListResponse;
import com.solteren.workplace.data.prefs.AppPreferencesHelper;
import com.solteren.workplace.ui.base.BaseViewHolder;
import com.solteren.workplace.utils.DateTimeUtils;
import com.solteren.workplace.utils.NetworkUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.threeten.bp.Month;
import org.threeten.bp.OffsetDateTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.format.DateTimeFormatterBuilder;
import org.threeten.bp.format.TextStyle;
import org.threeten.bp.temporal.ChronoField;

import timber.log.Timber;

public class RSVPListAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * View types returned by getItemViewType. The whole list uses one of them, because the choice
     * does not depend on position.
     */
    public static final int VIEW_TYPE_EMPTY = 0;
    public static final int VIEW_TYPE_NORMAL = 1;
    /**
     * Events from the event-list response. An RSVP row is shown only when its event id equals one
     * of these ids.
     */
    public List<EventListResponse.Repo> mEventListResponseList;
    /**
     * RSVP entries backing the rows. A row's position indexes straight into this list. It may be
     * null, which the counting loops treat as no matches.
     */
    public List<AllRSVPEvents.Event> mAllRSVPEventsList;
    /**
     * Must be set before a retry, cancel or add-to-calendar tap, because those handlers call it
     * directly. Only the row tap checks it for null.
     */
    public Callback mCallback;

    /**
     * Keeps the caller's lists themselves, not copies, so addItems and addRSVPItems append into
     * the caller's lists.
     */
    public RSVPListAdapter(List<EventListResponse.Repo> eventListResponseList,
                           List<AllRSVPEvents.Event> allRSVPEventsList) {
        mEventListResponseList = eventListResponseList;
        mAllRSVPEventsList = allRSVPEventsList;
    }

    /**
     * Appends and redraws every row. The list given to the constructor must be mutable and
     * non-null, or addAll fails.
     */
    public void addItems(@NonNull List<EventListResponse.Repo> eventListResponseList) {
        mEventListResponseList.addAll(eventListResponseList);
        notifyDataSetChanged();
    }

    public void addRSVPItems(@NonNull List<AllRSVPEvents.Event> allRSVPEventsList) {
        mAllRSVPEventsList.addAll(allRSVPEventsList);
        notifyDataSetChanged();
    }

    /**
     * Counts matches with the same test as getItemViewType and onBind, but once any match exists
     * it returns the whole RSVP list size. For example, three RSVP entries where only one is
     * attended, not yet ended and present in the event list give a count of 3, and the other two
     * rows are bound as hidden cards. No matches give 1, the placeholder row.
     */
    @Override
    public int getItemCount() {
        int size = 0;
        for (int j = 0; mAllRSVPEventsList != null && j < mAllRSVPEventsList.size(); j++) {
            // Defaults to true, so an event without an end time counts as not yet over.
            boolean convertedDate=true;
            if (mAllRSVPEventsList.get(j).getEvent().getEventEnd()!=null){
                ZoneId zoneEndDate = TimeUtils.defaultZoneId();
                if (mAllRSVPEventsList.get(j).getEvent().getEventTimeZone()!=null){
                    // The event's own zone id overrides the default zone. An unknown zone id makes
                    // ZoneId.of throw here.
                    zoneEndDate = ZoneId.of(mAllRSVPEventsList.get(j).getEvent().getEventTimeZone());
                }
                // The end is parsed as an ISO offset timestamp. Converting it to a zone keeps the
                // same instant, and isBefore compares instants, so the result does not depend on
                // which zone is used.
                ZonedDateTime endTime = OffsetDateTime.parse(mAllRSVPEventsList.get(j).getEvent().getEventEnd()).atZoneSameInstant(zoneEndDate);
                ZonedDateTime currentTime1 = ZonedDateTime.now();
                convertedDate =currentTime1.isBefore(endTime);
                Timber.tag("test_repo1").d("check times : " + endTime + currentTime1 + convertedDate +mAllRSVPEventsList.get(j).getEvent().getTitle());

            }

            // Whatever type getIsAttending returns, only a value whose text is exactly "true"
            // passes.
            if (mAllRSVPEventsList.get(j).getIsAttending().toString().equals("true")&&convertedDate){
                if (mEventListResponseList.size()!=0){
                    for (int i1 = 0; i1< mEventListResponseList.size(); i1++) {
                        // Each duplicate id in the event list adds one more to the count. This
                        // only affects the size > 0 test below.
                        if (mEventListResponseList.get(i1).getEventId().equals(mAllRSVPEventsList.get(j).getEvent().getEventId())) {
                            size++;
                            Timber.tag("test_repo1").d("check times count: " +  size + convertedDate +mAllRSVPEventsList.get(j).getEvent().getTitle());
                        }
                    }
                }
            }
        }
        // A single placeholder item is shown when no attended upcoming event matches
        if (mAllRSVPEventsList != null && size > 0) {
            return mAllRSVPEventsList.size();
        } else {
            return 1;
        }
    }

    /**
     * Ignores position: it reruns the full scan and returns the same type for every row. The type
     * is NORMAL if any RSVP entry passes the attending, not-ended and id-match tests, and EMPTY
     * otherwise.
     */
    @Override
    public int getItemViewType(int position) {
        int size = 0;
        for (int j = 0; mAllRSVPEventsList != null && j < mAllRSVPEventsList.size(); j++) {
            boolean convertedDate=true;
            if (mAllRSVPEventsList.get(j).getEvent().getEventEnd()!=null){
                ZoneId zoneEndDate = TimeUtils.defaultZoneId();
                if (mAllRSVPEventsList.get(j).getEvent().getEventTimeZone()!=null){
                    zoneEndDate = ZoneId.of(mAllRSVPEventsList.get(j).getEvent().getEventTimeZone());
                }
                Timber.d("initialize and pase end date time below");
                ZonedDateTime endTime = OffsetDateTime.parse(mAllRSVPEventsList.get(j).getEvent().getEventEnd()).atZoneSameInstant(zoneEndDate);
                ZonedDateTime currentTime1 = ZonedDateTime.now();
                convertedDate =currentTime1.isBefore(endTime);
                Timber.tag("test_repo1").d("check times : " + endTime + currentTime1 + convertedDate +mAllRSVPEventsList.get(j).getEvent().getTitle());
                Timber.d("check times if user is attending the event");

            }
            if (mAllRSVPEventsList.get(j).getIsAttending().toString().equals("true")&&convertedDate){
                if (mEventListResponseList.size()!=0){
                    for (int i1 = 0; i1< mEventListResponseList.size(); i1++) {
                        if (mEventListResponseList.get(i1).getEventId().equals(mAllRSVPEventsList.get(j).getEvent().getEventId())) {
                            size++;
                            Timber.tag("test_repo1").d("check times count: " +  size + convertedDate +mAllRSVPEventsList.get(j).getEvent().getTitle());
                        }
                    }
                }
            }
        }
        if (size > 0) {
            return VIEW_TYPE_NORMAL;
        } else {
            return VIEW_TYPE_EMPTY;
        }
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // A non-recyclable holder is never reused for another position. Views that onBind makes
        // visible, and never hides again, therefore do not carry over into other rows.
        holder.setIsRecyclable(false);
        holder.onBind(position);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewHolder viewHolder;
        // Normal rows use the event card layout. The empty type uses a skeleton layout when
        // getItemCount exceeds 1 and the empty-event message layout otherwise. Unknown types also
        // get the skeleton.
        switch (viewType) {
            case VIEW_TYPE_NORMAL:
                viewHolder = new ViewHolder(TimeUtils.inflate(parent, R.layout.item_repo_view, parent, false));
                viewHolder.setIsRecyclable(false);
                return viewHolder;
            case VIEW_TYPE_EMPTY:
                if (getItemCount() > 1) {
                    return new EmptyViewHolder(TimeUtils.inflate(parent, R.layout.item_skeleton_events, parent, false));
                } else {
                    return new EmptyViewHolder(TimeUtils.inflate(parent, R.layout.item_empty_event_view, parent, false));
                }
            default:
                return new EmptyViewHolder(TimeUtils.inflate(parent, R.layout.item_skeleton_events, parent, false));
        }
    }

    /**
     * Uses the position as the id, so a row's id changes whenever items are inserted before it.
     */
    @Override
    public long getItemId(int position) {
        return position;

    }

    /**
     * Implemented by the screen that hosts the list. The adapter passes event details to it as
     * plain strings read from the RSVP entry.
     */
    public interface Callback {

        void onItemClick(String eventId, String eventTitle, String source, String item);

        void onAddTocalendarClick(String eventTitle, String eventDescription, String eventStartDateString, String eventEndDateString, String eventLocation, String uriString, String timeZone);

        /**
         * The cancel button calls this with "false" as isAttending. It also passes the button and
         * the adapter's own RSVP list, not a copy.
         */
        void onRSVPButtonClick(String eventId, int position, String isAttending, String eventTitle, Button rsvpButton, List<AllRSVPEvents.Event> mAllRSVPEventsList);

        /**
         * Called by the retry button of the no-internet placeholder.
         */
        void refreshEventList();
    }

    /**
     * Placeholder row. Its text and image are filled half a second after creation, not in
     * bindContent, which does nothing.
     */
    public class EmptyViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_message)
        @Nullable
        public TextView messageTextView;

        @BindView(R.id.tv_message_title)
        @Nullable
        public TextView messageTextViewTitle;

        @BindView(R.id.linearLayoutView)
        @Nullable
        public LinearLayout mLinearLayoutView;

        @BindView(R.id.imageViewEmpty)
        @Nullable
        public ImageView mImageView;

        @BindView(R.id.network_retry)
        @Nullable
        public AppCompatButton mNetworkRetry;

        public EmptyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Handler() posts to the thread that built the holder, which is the main thread since
            // RecyclerView creates holders there. After 500 ms the task shows the container and
            // checks connectivity at that moment, not at creation. It uses all five bound views
            // directly, so any layout used for this holder needs every one of their ids.
            new Handler().postDelayed(() -> {
                mLinearLayoutView.setVisibility(View.VISIBLE);
                if (!NetworkUtils.INSTANCE.isNetworkConnected(WorkplaceApp.getInstance().getApplicationContext())) {
                    messageTextViewTitle.setText(R.string.no_internet);
                    messageTextView.setText(R.string.no_internet_body);
                    mImageView.setBackground(ContextCompat.getDrawable(WorkplaceApp.getInstance().getApplicationContext(), R.drawable.ic_no_internet));
                    // Resizes the image to the no-internet dimensions. requestLayout is needed for
                    // the changed layout params to take effect.
                    mImageView.getLayoutParams().height = (int) WorkplaceApp.getInstance().getApplicationContext().getResources().getDimension(R.dimen.image_view_height);
                    mImageView.getLayoutParams().width = (int) WorkplaceApp.getInstance().getApplicationContext().getResources().getDimension(R.dimen.image_view_width);
                    mImageView.requestLayout();
                    mNetworkRetry.setVisibility(View.VISIBLE);
                    mNetworkRetry.setOnClickListener(v -> mCallback.refreshEventList());
                } else {
                    messageTextView.setText(R.string.events_that_you_are_attending_text);
                    messageTextViewTitle.setText(R.string.no_events_title);
                    mImageView.setBackground(ContextCompat.getDrawable(WorkplaceApp.getInstance().getApplicationContext(), R.drawable.ic_events));
                    // Hides retry when online; only the no-internet branch shows it.
                    mNetworkRetry.setVisibility(View.GONE);
                }
            }, 500);
        }

        @Override
        public void bindContent() {
        }
    }

    /**
     * Event card row. onBind uses the bound views directly, so the layout must contain all of
     * their ids.
     */
    public class ViewHolder extends BaseViewHolder {

        @BindView(R.id.cover_image_view)
        @Nullable
        public ImageView coverImageView;

        @BindView(R.id.title_text_view)
        @Nullable
        public TextView titleTextView;

        @BindView(R.id.content_text_view)
        @Nullable
        public TextView contentTextView;

        @BindView(R.id.rsvp_button)
        @Nullable
        public Button rsvpButton;

        @BindView(R.id.yes_text)
        @Nullable
        public TextView mYesText;

        @BindView(R.id.add_to_calendar_layout)
        @Nullable
        public RelativeLayout mAddToCalendarLayout;

        @BindView(R.id.add_to_calendar_separation_line)
        @Nullable
        public View mSeaprationLine;

        @BindView(R.id.event_card_view)
        @Nullable
        public CardView cardView;

        @BindView(R.id.location_text_view)
        @Nullable
        public TextView locationTextView;

        @BindView(R.id.description_text_view)
        @Nullable
        public TextView descriptionTextView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Resets the cover, title and date text. onBind here does not call it itself.
         */
        @Override
        public void bindContent() {
            coverImageView.setImageDrawable(null);
            titleTextView.setText("");
            contentTextView.setText("");
        }

        @Override
        public void onBind(int position) {
            super.onBind(position);
            // The row position indexes the RSVP list directly, which is why getItemCount returns
            // that list's full size.
            AllRSVPEvents.Event event = mAllRSVPEventsList.get(position);

            String image;
            if (event.getEvent().getImage() != null) {
                image = event.getEvent().getImage();
                // A URL without an http or https scheme, such as a scheme-relative one starting
                // with //, gets "https:" put in front. Both branches then load the image into the
                // cover as a center-cropped bitmap. A null image leaves the cover unset.
                if (!image.startsWith("https:") && !image.startsWith("http:")) {
                    image = "https:" + image;
                    Glide.with(itemView.getContext())
                            .load(image)
                            .asBitmap().centerCrop()
                            .into(coverImageView);
                } else {
                    Glide.with(itemView.getContext())
                            .load(image)
                            .asBitmap().centerCrop()
                            .into(coverImageView);
                }
            }

            if (event.getEvent().getTitle() != null) {
                titleTextView.setText(event.getEvent().getTitle());
            }
            if (event.getEvent().getAddress() != null) {
                locationTextView.setVisibility(View.VISIBLE);
                locationTextView.setText(event.getEvent().getAddress());
            }
            String startDate = event.getEvent().getEventStart();
            String endDate = event.getEvent().getEventEnd();
            String formattedStartDate = null;
            if (startDate != null) {
                contentTextView.setVisibility(View.VISIBLE);
                // Month names come from Locale.US and are upper-cased, and AM/PM comes from a
                // fixed map, so the text does not follow the device locale.
                final Locale locale = Locale.US;
                Map<Long, String> months = new HashMap<>();
                for (Month month : Month.values()) {
                    months.put((long) month.getValue(), month.getDisplayName(TextStyle.SHORT, locale).toUpperCase(locale));
                }
                Map<Long, String> ampm = new HashMap<>(3);
                ampm.put(0L, "AM");
                ampm.put(1L, "PM");
                // Full start line: short upper-case month, day of month, weekday name, 12-hour
                // time and AM or PM, separated by vertical bars.
                DateTimeFormatter dateTimeFormatter =
                        new DateTimeFormatterBuilder()
                                .appendText(ChronoField.MONTH_OF_YEAR, months)
                                .appendPattern(" d | EEEE | h:mm ")
                                .appendText(ChronoField.AMPM_OF_DAY, ampm)
                                .toFormatter(locale);
                ZoneId zoneIdNow = TimeUtils.defaultZoneId();
                if (event.getEvent().getEventTimeZone() != null) {
                    zoneIdNow = ZoneId.of(event.getEvent().getEventTimeZone());
                }

                // Kept for the single-day branch, which passes it to DateTimeUtils.getEventTime as
                // the display text.
                String dateResultStartDateWithoutYear = OffsetDateTime.parse(event.getEvent().getEventStart())
                        .atZoneSameInstant(zoneIdNow)
                        .format(dateTimeFormatter);
                String formattedEndDate = null;
                if (endDate != null) {
                    // Both formatters output only month and day. Start and end are therefore
                    // compared by calendar day in the event's zone, and the year plays no part.
                    DateTimeFormatter dateTimeFormatterWithoutTime1 =
                            new DateTimeFormatterBuilder()
                                    .appendText(ChronoField.MONTH_OF_YEAR, months)
                                    .appendPattern(" d ")
                                    .toFormatter(locale);
                    DateTimeFormatter dateTimeFormatterWithoutTime2 =
                            new DateTimeFormatterBuilder()
                                    .appendText(ChronoField.MONTH_OF_YEAR, months)
                                    .appendPattern(" d ")
                                    .toFormatter(locale);

                    ZonedDateTime start = OffsetDateTime.parse(event.getEvent().getEventStart()).atZoneSameInstant(zoneIdNow);

                    ZonedDateTime end1 = OffsetDateTime.parse(event.getEvent().getEventEnd()).atZoneSameInstant(zoneIdNow);

                    formattedStartDate = start
                            .format(dateTimeFormatterWithoutTime1);

                    formattedEndDate = end1
                            .format(dateTimeFormatterWithoutTime2);
                    Timber.tag("testdatenow").d(TimeUtils.formatKeyValues("it is:" + "formattedStartDate", formattedStartDate, "formattedEndDate", formattedEndDate));

                }

                // A multi-day event shows "start - end" as two month-day strings. A missing end,
                // or a start and end on the same month and day, falls through to the timed
                // single-day text.
                if (!(formattedStartDate == null || formattedEndDate == null || formattedStartDate.equals(formattedEndDate))) {
                    String dateResult = String.format("%s - %s", formattedStartDate, formattedEndDate);
                    contentTextView.setText(dateResult);
                } else {
                    try {
                        // The event's own zone wins, otherwise the user's saved default zone is
                        // used. Any failure here is logged and leaves the date text as it was.
                        String userTimeZone = AppPreferencesHelper.getInstance().getDefaultTimeZone();
                        userTimeZone = event.getEvent().getEventTimeZone() != null ? event.getEvent().getEventTimeZone() : userTimeZone;
                        DateTimeUtils.getEventTime(userTimeZone, event.getEvent().getEventStart(), contentTextView, dateResultStartDateWithoutYear);
                    } catch (Exception e) {
                        Timber.e(e, "RSVPListAdapter localTimeZone exception log");
                    }
                }
            }
            if (event.getEvent().getDescription() != null) {
                descriptionTextView.setVisibility(View.VISIBLE);
                descriptionTextView.setText(event.getEvent().getDescription());
            }
            // The same attending and not-ended test as getItemCount, applied to this row only.
            boolean convertedDate=true;
            if (event.getEvent().getEventEnd()!=null){
                ZoneId zoneEndDate = TimeUtils.defaultZoneId();
                if (event.getEvent().getEventTimeZone()!=null){
                    zoneEndDate = ZoneId.of(event.getEvent().getEventTimeZone());
                }
                ZonedDateTime endTime = OffsetDateTime.parse(event.getEvent().getEventEnd()).atZoneSameInstant(zoneEndDate);
                ZonedDateTime currentTime1 = ZonedDateTime.now();
                convertedDate =currentTime1.isBefore(endTime);
                Timber.tag("test_repo1z").d("check times : " + endTime + currentTime1 + convertedDate +event.getEvent().getTitle());

            }
            // The card starts hidden and is shown only if this event's id is in the event list.
            // Rows that fail the test stay in the adapter as invisible items.
            cardView.setVisibility(View.GONE);
            if (event.getIsAttending().toString().equals("true")&&convertedDate)
                for (int i1 = 0; i1< mEventListResponseList.size(); i1++) {
                    if (mEventListResponseList.get(i1).getEventId().equals(event.getEvent().getEventId())) {
                        cardView.setVisibility(View.VISIBLE);
                        rsvpButton.setVisibility(View.VISIBLE);
                        // Attended rows offer cancellation: the button is restyled with a white
                        // fill and a thin colored outline, and the add-to-calendar area and its
                        // separator line are shown.
                        rsvpButton.setText("CANCEL");
                        rsvpButton.setTextColor(Color.parseColor("#647ed6"));
                        mYesText.setVisibility(View.VISIBLE);
                        rsvpButton.setBackgroundColor(Color.WHITE);
                        GradientDrawable shape = new GradientDrawable();
                        shape.setCornerRadius(2);
                        shape.setGradientRadius(2);
                        shape.setStroke(2, -10191146);
                        rsvpButton.setBackground(shape);
                        mAddToCalendarLayout.setVisibility(View.VISIBLE);
                        mSeaprationLine.setVisibility(View.VISIBLE);
                        // Cancelling first sends a broadcast with the event id, the title and
                        // "false", then tells the callback. The row is not removed here.
                        rsvpButton.setOnClickListener(v -> {
                            cardView.setVisibility(View.VISIBLE);
                            Intent intent = new Intent("cancel_button_clicked");
                            intent.putExtra("cancel_event_id", event.getEvent().getEventId());
                            intent.putExtra("rsvp_is_not_attending", "false");
                            intent.putExtra("cancel_event_title", event.getEvent().getTitle());
                            rsvpButton.getContext().sendBroadcast(intent);
                            mCallback.onRSVPButtonClick(event.getEvent().getEventId(), position, "false", event.getEvent().getTitle(), rsvpButton, mAllRSVPEventsList);
                        });
                        // Any exception thrown by the callback is logged and dropped, so a
                        // calendar tap cannot crash the list.
                        mAddToCalendarLayout.setOnClickListener(v -> {
                            try {
                                mCallback.onAddTocalendarClick(event.getEvent().getTitle(), event.getEvent().getDescription(), event.getEvent().getEventStart(),
                                        event.getEvent().getEventEnd(), event.getEvent().getAddress(), event.getEvent().getTargetUrl(), event.getEvent().getEventTimeZone());
                            } catch (Exception e) {
                                Timber.tag("parseError").d("Couldn't parse %s", e);
                            }
                        });
                    }
                }
            // A row tap opens the target URL, if there is one, in a Custom Tab. It then reports
            // the tap with the source "events screen" and the event type.
            itemView.setOnClickListener(v -> {
                if (event.getEvent().getTargetUrl() != null) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    Uri webpage = Uri.parse(event.getEvent().getTargetUrl());
                    intent.setData(webpage);
                    CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder()
                            .build();
                    customTabsIntent.launchUrl(itemView.getContext(), Uri.parse(event.getEvent().getTargetUrl()));
                }
                if (mCallback != null) {
                    mCallback.onItemClick(event.getEvent().getEventId(), event.getEvent().getTitle(), "events screen", event.getEvent().getType());
                }
            });
        }
    }
}
