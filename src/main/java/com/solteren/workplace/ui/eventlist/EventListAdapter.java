/*
 * Feeds a RecyclerView with event rows built from a list of EventListResponse.Repo items,
 * cross-checked against the user's RSVP records in a second list. getItemCount and getItemViewType
 * together decide between one normal row per event and a single empty-state row.
 * onCreateViewHolder inflates the matching holder, and onBindViewHolder hands the position to that
 * holder's onBind. ViewHolder.onBind formats times, styles the RSVP button from the RSVP list and
 * routes clicks to the Callback given through setCallback, while EmptyViewHolder shows a
 * no-internet or no-events message after a short delay. Both lists are shared with the caller and
 * grown in place by addItems and addRSVPItems.
 */
package com.solteren.workplace.ui.eventlist;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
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
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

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
import java.util.Objects;

import org.threeten.bp.Month;
import org.threeten.bp.OffsetDateTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.format.DateTimeFormatterBuilder;
import org.threeten.bp.format.TextStyle;
import org.threeten.bp.temporal.ChronoField;

import timber.log.Timber;

public class EventListAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * View type for the single placeholder row that appears when the event list is empty.
     */
    public static final int VIEW_TYPE_EMPTY = 0;

    public static final int VIEW_TYPE_NORMAL = 1;

    /**
     * Events shown one per row; this is the caller's list itself, appended to by addItems, and a
     * null list yields zero rows.
     */
    public List<EventListResponse.Repo> mEventListResponseList;

    /**
     * RSVP records searched in onBind by event id to decide whether a row offers signing up or
     * cancelling; it must be non-null once an RSVP-enabled event is bound.
     */
    public List<AllRSVPEvents.Event> mAllRSVPEventsList;

    /**
     * Receiver of row clicks; the click listeners read this field when a tap happens, not when the
     * row is bound, so a callback set later is still used.
     */
    public EventListAdapter.Callback mCallback;

    /**
     * Keeps both list references without copying, so changes the caller makes to them appear after
     * the next notifyDataSetChanged.
     */
    public EventListAdapter(List<EventListResponse.Repo> repoList, List<AllRSVPEvents.Event> rsvpList) {
        Timber.d("EventListAdapter constructor");
        mEventListResponseList = repoList;
        mAllRSVPEventsList = rsvpList;

    }

    /**
     * Appends to the shared list and redraws every row; the stored list must be mutable and
     * non-null.
     */
    public void addItems(@NonNull List<EventListResponse.Repo> repoList) {
        mEventListResponseList.addAll(repoList);
        notifyDataSetChanged();
    }

    /**
     * Adding RSVP records rebinds all rows so buttons already shown can switch between the sign-up
     * and cancel states.
     */
    public void addRSVPItems(@NonNull List<AllRSVPEvents.Event> eventsList) {
        mAllRSVPEventsList.addAll(eventsList);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list means nothing is loaded, so there is no row at all. An empty list still
        // yields one row so the empty-state holder can be shown, and otherwise each event gets a
        // row, e.g. 3 events give 3 rows.
        if (mEventListResponseList == null)
            return 0;

        if (mEventListResponseList.isEmpty()) {
            return 1;
        }
        return mEventListResponseList.size();
    }

    @Override
    public long getItemId(int position) {
        Timber.d("item id for eventlist adapter : %s", position);
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on whether the list has any events, not on position: with events
        // every row is normal, otherwise the lone row counted by getItemCount is the empty one.
        if (mEventListResponseList != null && mEventListResponseList.size() > 0) {
            return VIEW_TYPE_NORMAL;
        } else {
            return VIEW_TYPE_EMPTY;
        }
    }

    public void setCallback(EventListAdapter.Callback callback) {
        mCallback = callback;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        Timber.d("EventListAdapter onBindViewHolder");
        // Recycling is turned off for every bound holder because onBind only ever makes the
        // location, description and time views visible and never hides them again, so a reused
        // holder would carry over another event's state.
        holder.setIsRecyclable(false);
        holder.onBind(position);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        switch (viewType) {
            case VIEW_TYPE_NORMAL:
                // Normal rows inflate item_repo_view and are marked non-recyclable at creation as
                // well as at bind time.
                EventListAdapter.ViewHolder holder = new EventListAdapter.ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_repo_view, viewGroup, false));
                holder.setIsRecyclable(false);
                Timber.d("normal view");
                return holder;
            case VIEW_TYPE_EMPTY:
                Timber.d("empty view");

                    if (getItemCount() > 1) {
                        return new EventListAdapter.EmptyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_skeleton_events, viewGroup, false));
                    } else {
                        return new EventListAdapter.EmptyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_empty_event_view, viewGroup, false));

                    }

            // Any unknown view type falls back to the skeleton layout, also marked non-recyclable.
            default:
                EventListAdapter.EmptyViewHolder emptyViewHolder = new EventListAdapter.EmptyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_skeleton_events, viewGroup, false));
                emptyViewHolder.setIsRecyclable(false);
                return emptyViewHolder;
        }
    }

    /**
     * Implemented by the hosting screen; every method here is invoked from a click listener set in
     * one of the holders below.
     */
    public interface Callback {


        /**
         * Receives the raw start and end strings and the event's own zone exactly as stored on the
         * Repo, not the formatted text shown in the row.
         */
        void onAddTocalendarClick(String title, String description, String newAddToCalendarStartTime, String newAddToCalendarEndTime, String computedLocation, String targetUrl, String eventTimeZone);

        /**
         * A row tap passes the event id, its title, the fixed label "events screen" and the event
         * type, in that order.
         */
        void onItemClick(String repoId, String repoFullName, String index, String type);

        /**
         * isAttending carries the state requested by the tap as text: "false" when the row shows
         * CANCEL, "true" when it shows SIGN ME UP. The button and the whole RSVP list are passed
         * along as well.
         */
        void onRSVPButtonClick(String eventId, int position, String isAttending, String eventTitle, Button mRsvpButton, List<AllRSVPEvents.Event> mAllRSVPEventsList);

        /**
         * Called by the empty-state retry button when the device is offline.
         */
        void refreshEventList();
    }


    /**
     * Row for one event: binds the cover, title, time, location and description, then sets up the
     * RSVP or link button and the whole-row tap.
     */
    public class ViewHolder extends BaseViewHolder {

        @Nullable
        @BindView(R.id.title_text_view)
        public TextView titleTextView;

        @Nullable
        @BindView(R.id.cover_image_view)
        public ImageView coverImageView;

        @Nullable
        @BindView(R.id.rsvp_button)
        public Button rsvpButton;

        @Nullable
        @BindView(R.id.content_text_view)
        public TextView contentTextView;

        @Nullable
        @BindView(R.id.description_text_view)
        public TextView descriptionTextView;

        @Nullable
        @BindView(R.id.location_text_view)
        public TextView locationTextView;

        @Nullable
        @BindView(R.id.yes_text)
        public TextView mYesText;

        @Nullable
        @BindView(R.id.add_to_calendar_layout)
        public RelativeLayout mAddToCalendarLayout;

        @Nullable
        @BindView(R.id.add_to_calendar_separation_line)
        public View mSeaprationLine;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            Timber.d("viewholder butterknife bind");
            ButterKnife.bind(this, itemView);
        }


        @Override
        public void bindContent() {
            coverImageView.setImageDrawable(null);
            titleTextView.setText("");
            contentTextView.setText("");
        }


        @Override
        public void onBind(int position) {
            super.onBind(position);
            // The position must index an existing event; getItemViewType creates this holder type
            // only when the list is non-empty.
            final EventListResponse.Repo repo = mEventListResponseList.get(position);
            if (repo.getCoverImgUrl() != null) {
                // URLs without an http or https scheme get "https:" prefixed, so a scheme-relative
                // value starting with "//" loads over https. A null URL leaves the image
                // untouched.
                if (repo.getCoverImgUrl().startsWith("https:") || repo.getCoverImgUrl().startsWith("http:")) {
                    Glide.with(itemView.getContext())
                            .load(repo.getCoverImgUrl())
                            .asBitmap()
                            .centerCrop()
                            .into(coverImageView);
                } else {
                    Glide.with(itemView.getContext())
                            .load("https:" + repo.getCoverImgUrl())
                            .asBitmap()
                            .centerCrop()
                            .into(coverImageView);
                }
            }
            if (repo.getTitle() != null) {
                titleTextView.setText(repo.getTitle());
            }

            if (repo.getAddress() != null) {
                locationTextView.setVisibility(View.VISIBLE);
                locationTextView.setText(repo.getAddress());
            }

            if (repo.getEventStart() != null) {
                contentTextView.setVisibility(View.VISIBLE);

                DateTimeFormatter formatter;

                // Formatting uses US month and AM/PM text regardless of the device locale.
                final Locale locale = Locale.US;


                // Month
                final HashMap<Long, String> monthMap = new HashMap<>();
                // Month names come from this map as upper-case short names and AM/PM from the
                // second map, so 14:30 on the 5th of March in the chosen zone renders as "MAR 5 |
                // <weekday> | 2:30 PM", with the weekday spelled out in full.
                for (Month month : Month.values()) {
                    monthMap.put((long) month.getValue(), month.getDisplayName(TextStyle.SHORT, locale).toUpperCase(locale));
                }

                // AM or PM
                final HashMap<Long, String> amText = new HashMap<>(3);
                amText.put(0L, "AM");
                amText.put(1L, "PM");

                formatter = new DateTimeFormatterBuilder().appendText(ChronoField.MONTH_OF_YEAR, monthMap)

                        .appendPattern(" d | EEEE | h:mm ")
                        .appendText(ChronoField.AMPM_OF_DAY, amText)
                        .toFormatter(locale);
                Timber.d("initialize location setting");

                // The user's default zone is used unless the event carries its own zone, which
                // takes precedence.
                String timeZoneValue = AppPreferencesHelper.getInstance().getDefaultTimeZone();
                if (repo.getEventTimeZone() != null) {
                    timeZoneValue = repo.getEventTimeZone();
                }
                // The chosen zone must be non-null and a valid zone id. Otherwise this throws.
                ZoneId systemZone = ZoneId.of(Objects.requireNonNull(timeZoneValue));

                Timber.d("timezonevalue is for this : %s", AppPreferencesHelper.getInstance().getDefaultTimeZone());
                Timber.d("timezonevalue is for this : %s",repo.getEventTimeZone());

                if (repo.getEventTimeZone() != null) {
                    systemZone = ZoneId.of(repo.getEventTimeZone());
                }

                // The start is parsed as an offset timestamp and shifted to the same instant in
                // the chosen zone, so a start of 09:00 at offset +00:00 shown in a +02:00 zone
                // reads 11:00 AM.
                ZonedDateTime eventStartDateTime = OffsetDateTime.parse(repo.getEventStart()).atZoneSameInstant(systemZone);
                String targetTimeStart = eventStartDateTime.format(formatter);


                String eventEndTime = repo.getEventEnd();
                String targetTimeStartNew = null;
                String targetTimeEnd = null;

                // When an end exists, start and end are reduced to month and day only, each with a
                // trailing space, to test whether the event spans several days.
                if (eventEndTime != null) {
                    DateTimeFormatter formatterMain = new DateTimeFormatterBuilder().appendText(ChronoField.MONTH_OF_YEAR, monthMap)
                            .appendPattern(" d ")
                            .toFormatter(locale);
                    DateTimeFormatter formatterNew = new DateTimeFormatterBuilder().appendText(ChronoField.MONTH_OF_YEAR, monthMap)
                            .appendPattern(" d ")
                            .toFormatter(locale);
                    ZonedDateTime eventStartDateTimeNew = OffsetDateTime.parse(repo.getEventStart()).atZoneSameInstant(systemZone);
                    ZonedDateTime eventEndDateTimeNew = OffsetDateTime.parse(repo.getEventEnd()).atZoneSameInstant(systemZone);
                    targetTimeStartNew = eventStartDateTimeNew.format(formatterMain);
                    targetTimeEnd = eventEndDateTimeNew.format(formatterNew);
                    Timber.tag("testdatenow").d("it is:" + "formattedStartDate" + targetTimeStartNew +
                            "formattedEndDate" + targetTimeEnd);
                }
                // Different days give a range: an event starting on MAR 5 and ending on MAR 7
                // shows "MAR 5  - MAR 7 ". A same-day or open-ended event instead goes to
                // DateTimeUtils.getEventTime with the full start text, and any exception there is
                // only logged.
                if (targetTimeStartNew != null && targetTimeEnd != null && !targetTimeStartNew.equals(targetTimeEnd)) {
                    contentTextView.setText(String.format("%s - %s", targetTimeStartNew, targetTimeEnd));
                } else {
                    try {
                        String localTimeZone = AppPreferencesHelper.getInstance().getDefaultTimeZone();
                        if (repo.getEventTimeZone() != null) {
                            Timber.d("initiate local time zone");
                            localTimeZone = repo.getEventTimeZone();
                        }
                        DateTimeUtils.getEventTime(localTimeZone, repo.getEventStart(), contentTextView, targetTimeStart);
                    } catch (Exception e) {
                        Timber.e(e, "EventListAdapter localTimeZone exception log");
                    }
                }

            }

            if (repo.getDescription() != null) {
                descriptionTextView.setVisibility(View.VISIBLE);
                descriptionTextView.setText(repo.getDescription());
            }

            Timber.tag("test_repo").d("eventid is : %s", repo.getEventId());

            // The RSVP flag is compared as text, so only the exact string "true" enables RSVP
            // handling; any other non-null value takes the link-button branch.
            if(repo.getIsRsvpAvailable().equals("true")) {
                rsvpButton.setVisibility(View.VISIBLE);
                // The loop scans RSVP records until one matches this event. An attending match
                // shows CANCEL with the outlined style and the add-to-calendar row, and a
                // non-attending match shows SIGN ME UP; either match ends the loop via break, so
                // later records cannot overwrite that state. Each non-matching record also sets
                // SIGN ME UP without stopping, so when nothing matches, the sign-up state remains.
                if (mAllRSVPEventsList.size() != 0) {
                    for (int k = 0; k < mAllRSVPEventsList.size(); k++) {
                        // already attending this event
                        if (mAllRSVPEventsList.get(k).getEvent().getEventId().equals(repo.getEventId()) && mAllRSVPEventsList.get(k).getIsAttending()) {
                            rsvpButton.setText("CANCEL");
                            rsvpButton.setTextColor(Color.parseColor("#647ed6"));
                            if (mYesText != null)
                                mYesText.setVisibility(View.VISIBLE);
                            rsvpButton.setBackgroundColor(Color.WHITE);
                            // The outline drawable replaces the white background set just above,
                            // giving a 2 px border in the same blue as the text.
                            GradientDrawable gd = new GradientDrawable();
                            gd.setCornerRadius(2);
                            gd.setStroke(2, 0xFF647ED6);
                            gd.setGradientRadius(2);
                            rsvpButton.setBackground(gd);
                            mAddToCalendarLayout.setVisibility(View.VISIBLE);
                            mSeaprationLine.setVisibility(View.VISIBLE);

                            rsvpButton.setOnClickListener(view -> {
                                Timber.tag("clickedbutton").d("it is in%s", repo.getTitle());
                                // Passing "false" asks the receiver to cancel attendance.
                                mCallback.onRSVPButtonClick(repo.getEventId(), position, "false", repo.getTitle(), rsvpButton, mAllRSVPEventsList);
                            });

                            // Any exception thrown by the calendar handler is caught and logged
                            // here rather than propagating out of the tap.
                            mAddToCalendarLayout.setOnClickListener(view -> {
                                try {
                                    mCallback.onAddTocalendarClick(repo.getTitle(),
                                            repo.getDescription(), repo.getEventStart(), repo.getEventEnd(),
                                            repo.getAddress(), repo.getTargetUrl(),repo.getEventTimeZone());
                                } catch (Exception e) {
                                    Timber.tag("parseError").d("Couldn't parse %s", e);
                                }
                            });
                            break;
                        }
                        // RSVP exists but not attending
                        else if (mAllRSVPEventsList.get(k).getEvent().getEventId().equals(repo.getEventId()) && !mAllRSVPEventsList.get(k).getIsAttending()) {
                            rsvpButton.setText("SIGN ME UP");
                            rsvpButton.setBackgroundColor(Color.parseColor("#647ed6"));
                            rsvpButton.setTextColor(Color.WHITE);
                            mYesText.setVisibility(View.GONE);
                            mAddToCalendarLayout.setVisibility(View.GONE);
                            mSeaprationLine.setVisibility(View.GONE);
                            rsvpButton.setOnClickListener(view -> {
                                Timber.tag("clickedbutton").d("it is in 1 %s", repo.getTitle());
                                mCallback.onRSVPButtonClick(repo.getEventId(), position, "true", repo.getTitle(), rsvpButton, mAllRSVPEventsList);
                            });
                            break;
                        } else {
                            rsvpButton.setText("SIGN ME UP");
                            rsvpButton.setBackgroundColor(Color.parseColor("#647ed6"));
                            rsvpButton.setTextColor(Color.WHITE);
                            mYesText.setVisibility(View.GONE);
                            mAddToCalendarLayout.setVisibility(View.GONE);
                            mSeaprationLine.setVisibility(View.GONE);
                            rsvpButton.setOnClickListener(view -> {
                                mCallback.onRSVPButtonClick(repo.getEventId(), position, "true", repo.getTitle(), rsvpButton, mAllRSVPEventsList);
                            });

                        }
                    }
                } else {
                    // With no RSVP records loaded, the button's look is not changed here, and a
                    // tap always requests attending with "true".
                    for (int j = 0; j < mEventListResponseList.size(); j++) {
                        rsvpButton.setOnClickListener(view -> {
                            mCallback.onRSVPButtonClick(repo.getEventId(), position, "true", repo.getTitle(), rsvpButton, mAllRSVPEventsList);
                        });

                    }
                }
            }

            else {
                // Without RSVP the same button becomes a link. Its label is the event's target-URL
                // label or the learn_more string, and a tap opens the target URL in a Custom Tab;
                // with no URL the tap does nothing.
                rsvpButton.setVisibility(View.VISIBLE);

               Timber.tag("repoIssue").d("Rsvp is not available");

                if (repo.getTargetUrlLabel()!=null) {

                    rsvpButton.setText(repo.getTargetUrlLabel());
                }
                else {
                    rsvpButton.setText(R.string.learn_more);
                }


                rsvpButton.setOnClickListener(view -> {
                    Timber.tag("repoIssue").d("Custom link is clicked");
                    if (repo.getTargetUrl() != null) {
                        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();

                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setData(Uri.parse(repo.getTargetUrl()));
                        Timber.d("log before custom tab builder");

                        CustomTabsIntent customTabsIntent = builder.build();
                        customTabsIntent.launchUrl(itemView.getContext(), Uri.parse(repo.getTargetUrl()));
                    }
                });
            }


            Timber.d("onBind preior to item click listener in eventlist adapter");

            // A tap anywhere on the row opens the target URL in a Custom Tab when one exists and
            // then, if a callback is set, reports the tap through onItemClick.
            itemView.setOnClickListener(view -> {
                if (repo.getTargetUrl() != null) {
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();

                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setData(Uri.parse(repo.getTargetUrl()));
                    Timber.d("log before custom tab builder");

                    CustomTabsIntent customTabsIntent = builder.build();
                    customTabsIntent.launchUrl(itemView.getContext(), Uri.parse(repo.getTargetUrl()));
                }
                EventListAdapter.Callback callback = mCallback;
                if (callback != null) {
                    callback.onItemClick(
                            repo.getEventId(),
                            repo.getTitle(),
                            "events screen",
                            repo.getType()

                    );
                }
            });

        }

    }

    /**
     * Placeholder row shown when there are no events; onCreateViewHolder chooses which layout it
     * inflates.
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
            Timber.d("empty view holder inside eventlist adapter");
            ButterKnife.bind(this, itemView);

            // The message is filled in 500 ms after creation on a Handler bound to the
            // constructing thread's looper, so the connectivity check runs at that moment rather
            // than when the holder is built.
            new Handler().postDelayed(() -> {
                mLinearLayoutView.setVisibility(View.VISIBLE);
                // Offline: show the no-internet text and icon, resize the icon from the
                // image_view_height and image_view_width dimensions, and reveal a retry button
                // that asks the callback to reload; the retry relies on setCallback having been
                // called first.
                if (!NetworkUtils.INSTANCE.isNetworkConnected(WorkplaceApp.getInstance().getApplicationContext())) {
                    messageTextView.setText(R.string.no_internet_body);
                    messageTextViewTitle.setText(R.string.no_internet);
                    Timber.d("network not connected");
                    mImageView.setBackground(ContextCompat.getDrawable(WorkplaceApp.getInstance().getApplicationContext(), R.drawable.ic_no_internet));
                    mImageView.getLayoutParams().height = (int) WorkplaceApp.getInstance().getApplicationContext().getResources().getDimension(R.dimen.image_view_height);
                    mImageView.getLayoutParams().width = (int) WorkplaceApp.getInstance().getApplicationContext().getResources().getDimension(R.dimen.image_view_width);
                    mImageView.requestLayout();
                    mNetworkRetry.setVisibility(View.VISIBLE);
                    Timber.d("network connection lost");
                    mNetworkRetry.setOnClickListener(view -> {
                        mCallback.refreshEventList();
                    });
                } else {
                    // Online but with no events: show the no-events text and icon and hide the
                    // retry button.
                    messageTextView.setText(R.string.no_events_body_text);
                    messageTextViewTitle.setText(R.string.no_events_title);
                    mImageView.setBackground(ContextCompat.getDrawable(WorkplaceApp.getInstance().getApplicationContext(), R.drawable.ic_events));
                    mNetworkRetry.setVisibility(View.GONE);
                }

            }, 500);

        }

        /**
         * Nothing to reset here, since all content is set by the delayed task in the constructor.
         */
        @Override
        public void bindContent() {

        }


    }


}
