/*
 * Fills a RecyclerView with event cards built from a list of EventListResponse.Repo items, showing
 * at most five of them. When that list is null or empty, it shows a single empty-state card
 * instead. Both lists are shared with the inner holders. ViewHolder reads the event list by
 * position and scans the RSVP list to choose the button label and the broadcast its click sends.
 * Card taps open the event's target URL in a Custom Tab and report to the Callback given through
 * setCallback. Adding items to either list redraws everything.
 */
package com.solteren.workplace.ui.main;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Handler;
import android.util.DisplayMetrics;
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

import org.threeten.bp.Month;
import org.threeten.bp.OffsetDateTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.format.DateTimeFormatterBuilder;
import org.threeten.bp.format.TextStyle;
import org.threeten.bp.temporal.ChronoField;

import timber.log.Timber;

public class EventListMainAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * View type for the single placeholder row shown when no events exist.
     */
    public static final int VIEW_TYPE_EMPTY = 0;

    /**
     * View type for a regular event card.
     */
    public static final int VIEW_TYPE_NORMAL = 1;

    /**
     * Row data, read by ViewHolder.onBind through its position. The add methods call addAll on
     * this list, so it has to be mutable.
     */
    public List<EventListResponse.Repo> mEventListResponseList;
    /**
     * Events the user has answered. It is only consulted to style the rsvp button and to pick what
     * that button's click requests.
     */
    public List<AllRSVPEvents.Event> mAllRSVPEventsList;

    /**
     * Null until setCallback is called. Card taps skip the report while it is null.
     */
    public Callback mCallback;


    /**
     * Neither list is copied. Later calls to addItems and addRSVPItems change the very lists
     * passed in here, so a caller holding them sees the same changes.
     */
    public EventListMainAdapter(List<EventListResponse.Repo> eventListResponseList,List<AllRSVPEvents.Event> allRSVPEventsList) {

        mEventListResponseList = eventListResponseList;
        mAllRSVPEventsList=allRSVPEventsList;

    }

    /**
     * Appends the new events and rebinds every row. getItemCount still caps the count at five, so
     * entries past the fifth are stored but never shown.
     */
    public void addItems(@NonNull List<EventListResponse.Repo> repoList) {

        mEventListResponseList.addAll(repoList);
        notifyDataSetChanged();
    }

    /**
     * Rebinding every row lets cards that were already drawn pick up the new attending state on
     * their rsvp button.
     */
    public void addRSVPItems(@NonNull List<AllRSVPEvents.Event> allRSVPEventList) {


        mAllRSVPEventsList.addAll(allRSVPEventList);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {

      // A non-empty list yields the smaller of its size and five: 3 events give 3, and 8 events
      // give 5. A null or empty list yields 1, which is the single slot getItemViewType then
      // assigns to the empty view.
      if (mEventListResponseList!=null && mEventListResponseList.size() > 0){
          Timber.tag("testsize").d("it is:%s",mEventListResponseList.size());
          Timber.tag("testsize").d("it is:datarefrezshed%s",AppPreferencesHelper.getInstance().isDataRefreshed());
          Timber.tag("testsize").d("it is:adapterposition%s",AppPreferencesHelper.getInstance().getMainEventAdapterItemPosition());

          // On a refresh the real size is stored and used. Otherwise the current list size is used
          // without storing it.
          if(AppPreferencesHelper.getInstance().isDataRefreshed()){
            // Stores the uncapped size, not the returned count. With 8 events, 8 is saved while 5
            // is returned. This write happens on every count query made while the refreshed flag
            // is set.
            AppPreferencesHelper.getInstance().setMainEventAdapterItemPosition(mEventListResponseList.size());

            if (mEventListResponseList.size()>=5) {

                return 5;
            } else {
                return mEventListResponseList.size();
            }
        }
          else{
              // The list size is used as the count here, capped at five cards.
              if (mEventListResponseList.size()>=5) {

                  return 5;
              } else {
                  return mEventListResponseList.size();
              }


          }
        }
      else {
          return 1;
      }

    }

    @Override
    public int getItemViewType(int position) {

        // The type depends only on whether events exist, never on the position, so all rows share
        // one type at any moment.
        if(mEventListResponseList!=null && mEventListResponseList.size()>0){
            return VIEW_TYPE_NORMAL;
        }
        else{
            return VIEW_TYPE_EMPTY;
        }
    }

    public void setCallback(Callback callback) {

        Timber.d("event list main adapter callback");


        mCallback = callback;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {

        // Holders are never reused for another position. onBind hides the location and date views
        // with GONE when data is missing and never makes them visible again, so a reused holder
        // would carry that hidden state into the next row.
        holder.setIsRecyclable(false);
        holder.onBind(position);

    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        switch (viewType) {

            case VIEW_TYPE_NORMAL:
                // Normal cards are inflated from item_main_repo_view, attached later by
                // RecyclerView rather than here, and marked non-recyclable at creation as well as
                // at bind time.
                ViewHolder viewHolder = new ViewHolder(TimeUtils.inflate(parent, R.layout.item_main_repo_view, parent, false));
                viewHolder.setIsRecyclable(false);
                return viewHolder;
            case VIEW_TYPE_EMPTY:
            // Any unknown view type falls through to the empty-state layout.
            default:
                View view =TimeUtils.inflate(parent,R.layout.item_empty_event_view,parent,false);
                return new EmptyViewHolder(view);
        }

    }

    @Override
    public long getItemId(int position) {
        // Ids are the positions themselves and are not tied to event ids, so they stay equal only
        // as long as the order does not change.
        return position;
    }

    /**
     * Receives user actions from this adapter. onItemClick gets the event id, title, a screen
     * label ("home screen" from this adapter) and event type. refreshEventList is called by the
     * empty view's retry button.
     */
    public interface Callback {

        void onItemClick(String eventId,String eventTitle,String triggerScreen,String eventType);

        void refreshEventList();


    }


    /**
     * One event card. ButterKnife.bind in the constructor fills the annotated fields through the
     * binding class, and onBind then fills them from the event at the bound position.
     */
    public class ViewHolder extends BaseViewHolder {
        @Nullable
        @BindView(R.id.cover_image_view)
        public ImageView coverImageView;

        @Nullable
        @BindView(R.id.content_text_view)
        public TextView contentTextView;

        @Nullable
        @BindView(R.id.title_text_view)
        public TextView titleTextView;

        @Nullable
        @BindView(R.id.rsvp_button)
        public Button rsvpButton;

        @Nullable
        @BindView(R.id.event_card_container)
        public RelativeLayout mCardContainer;

        @Nullable
        @BindView(R.id.location_text_view)
        public TextView locationTextView;

        @Nullable
        @BindView(R.id.description_text_view)
        public TextView descriptionTextView;

        @Nullable
        @BindView(R.id.yes_text)
        public TextView mYesText;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            // Screen width in dp is pixels divided by density. For example, 1080 px at density 3.0
            // gives 360 dp, which lands in the narrow branch below.
            DisplayMetrics metrics = itemView.getContext().getResources().getDisplayMetrics();
            float screenHeight = metrics.heightPixels;
            float density = metrics.density;
            float densityHeight = screenHeight / density;
            float screenWidth = metrics.widthPixels;
            float densityWidth = screenWidth / metrics.density;
            Timber.tag("heightwidthpx").d("height is:" + densityHeight + "width is:" + densityWidth);

            //narrower card width on screens up to 360dp wide
            float px = 380 * (itemView.getContext().getResources().getDisplayMetrics().density);

            // At density 3.0, a screen 360 dp wide or less gets 330 × 3 = 990 px. Wider screens
            // keep 380 × 3 = 1140 px.
            if (densityWidth<=360){
                px=330*(itemView.getContext().getResources().getDisplayMetrics().density);
            }

            // Adding 0.5 before the int cast rounds to the nearest pixel: 990.4 becomes 990 and
            // 990.6 becomes 991. The height wraps its content. Installing fresh params replaces
            // any RelativeLayout rules or margins the layout file gave this container.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int) (px + 0.5f), RelativeLayout.LayoutParams.WRAP_CONTENT);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(layoutParams);
            mCardContainer.setLayoutParams(lp);
            mCardContainer.requestLayout();



            // These views start visible. onBind may set them to GONE when a field is missing, and
            // nothing in this holder restores them afterwards.
            contentTextView.setVisibility(View.VISIBLE);
            locationTextView.setVisibility(View.VISIBLE);
            descriptionTextView.setVisibility(View.VISIBLE);

        }

        @Override
        public void bindContent() {
            coverImageView.setImageDrawable(null);
            titleTextView.setText("");
            contentTextView.setText("");
            locationTextView.setText("");
            descriptionTextView.setText("");
        }

        @Override
        public void onBind(int position) {
            super.onBind(position);

            try {

                // Every step below sits in one try block. An index past the list, a bad zone id or
                // an unparsable time stops binding at that point, leaving the card partly filled.
                final EventListResponse.Repo repo = mEventListResponseList.get(position);

                if (repo.getCoverImgUrl() != null) {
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
                    locationTextView.setText(repo.getAddress());
                } else {
                    // Without an address, the location row is removed from the layout rather than
                    // left blank.
                    locationTextView.setVisibility(View.GONE);
                }


                if (repo.getEventStart() != null) {

                    // Month names come from the US locale in upper case, such as JUN. AM and PM
                    // come from a fixed map keyed by the AMPM_OF_DAY values 0 and 1. The result
                    // therefore does not follow the device language.
                    final Locale locale = Locale.US;
                    HashMap<Long, String> monthNames = new HashMap<Long, String>();
                    // create map of Month to display text
                    for (final Month month : Month.values()) {
                        monthNames.put((long) month.getValue(), month.getDisplayName(TextStyle.SHORT, locale).toUpperCase(locale));
                    }

                    HashMap<Long, String> timeOfDayNames = new HashMap<>(3);
                    timeOfDayNames.put(0L, "AM");
                    timeOfDayNames.put(1L, "PM");
                    Timber.d("setting AM or PM above based on time of day");
                    // create formatter from map and static text

                    //eg: JUN 14 | Tuesday | 7:00 PM
                    org.threeten.bp.format.DateTimeFormatter oneDayFormatter = new DateTimeFormatterBuilder()
                            .appendText(ChronoField.MONTH_OF_YEAR, monthNames)
                            .appendPattern(" d | EEEE | h:mm ")
                            .appendText(ChronoField.AMPM_OF_DAY, timeOfDayNames)
                            .toFormatter(locale);

                    // The stored default zone is used unless the event carries its own. ZoneId.of
                    // throws on an unknown id, and the outer catch absorbs that.
                    org.threeten.bp.ZoneId defaultZone = ZoneId.of(AppPreferencesHelper.getInstance().getDefaultTimeZone());
                    if (repo.getEventTimeZone() != null) {
                        defaultZone = ZoneId.of(repo.getEventTimeZone());
                    }

                    // The start has to be an ISO date-time with an offset. It is shifted to the
                    // chosen zone, so a start at 23:00 with offset Z, shown in a zone at UTC+2,
                    // falls on the next calendar day.
                    org.threeten.bp.ZonedDateTime zonedStartTime = org.threeten.bp.OffsetDateTime.parse(repo.getEventStart())
                            .atZoneSameInstant(defaultZone);
                    String formattedStartDate = zonedStartTime.format(oneDayFormatter);

                    String formattedStartEndDate = null;
                    String formattedEndDate = null;
                    Timber.d("initialize formatted start and end date");

                    // With an end time, both ends are reduced to month and day only. That lets a
                    // single-day event be told apart from one spanning several days.
                    if (repo.getEventEnd() != null) {

                        org.threeten.bp.format.DateTimeFormatter startDateFormatter = new DateTimeFormatterBuilder()
                                .appendText(ChronoField.MONTH_OF_YEAR, monthNames)
                                .appendPattern(" d ")
                                .toFormatter(locale);

                        org.threeten.bp.format.DateTimeFormatter endDateFormatter = new DateTimeFormatterBuilder()
                                .appendText(ChronoField.MONTH_OF_YEAR, monthNames)
                                .appendPattern(" d ")
                                .toFormatter(locale);

                        org.threeten.bp.ZonedDateTime zonedStartDate = org.threeten.bp.OffsetDateTime.parse(repo.getEventStart())
                                .atZoneSameInstant(defaultZone);

                        org.threeten.bp.ZonedDateTime zonedEndDate = org.threeten.bp.OffsetDateTime.parse(repo.getEventEnd())
                                .atZoneSameInstant(defaultZone);

                        formattedStartEndDate = zonedStartDate.format(startDateFormatter);
                        formattedEndDate = zonedEndDate.format(endDateFormatter);
                    }

                    // The single-day layout is used when there is no end or both ends print the
                    // same month-day text. DateTimeUtils.getEventTime then fills contentTextView
                    // from the zone, the raw start and the formatted start. Otherwise the range
                    // prints with the pattern's spaces kept: days 4 and 6 of one month give "<MON>
                    // 4  - <MON> 6 ".
                    if (formattedStartEndDate == null || formattedEndDate == null || formattedStartEndDate.equals(formattedEndDate)) {
                        try {
                            String localTimeZone = AppPreferencesHelper.getInstance().getDefaultTimeZone();
                            Timber.d("localtimezone set for event list main adapter");
                            if (repo.getEventTimeZone() != null) {
                                localTimeZone = repo.getEventTimeZone();
                            }

                            // Errors here are caught locally, so the description and button below
                            // still get bound.
                            DateTimeUtils.getEventTime(localTimeZone, repo.getEventStart(), contentTextView, formattedStartDate);

                        } catch (Exception e) {
                            Timber.e(e, "EventlistMainAdapter localTimeZone exception log");
                        }
                    } else {

                        contentTextView.setText(String.format("%s - %s", formattedStartEndDate, formattedEndDate));

                    }


                } else {
                    contentTextView.setVisibility(View.GONE);
                }

                if (repo.getDescription() != null) {
                    descriptionTextView.setText(repo.getDescription());

                    // The flag is compared as text. "false" allows three description lines, and
                    // any other value allows one. A null flag throws here, and the outer catch
                    // ends binding.
                    if (repo.getIsRsvpAvailable().equals("false")) {
                        descriptionTextView.setMaxLines(3);
                    } else {
                        descriptionTextView.setMaxLines(1);
                    }
                }

                // The button is hidden but still takes space until one of the branches below shows
                // it.
                rsvpButton.setVisibility(View.INVISIBLE);
                Timber.tag("test_repo").d("eventid is : %s", repo.getEventId());

                // Only the exact string "true" takes the RSVP path. Every other value gets the
                // link button in the else branch.
                if (repo.getIsRsvpAvailable().equals("true")) {

                    rsvpButton.setVisibility(View.VISIBLE);
                    Timber.tag("testevents").d("it is%s", mAllRSVPEventsList.size());
                    // With RSVP entries present, each entry is checked against this event's id in
                    // turn. Whatever the last pass sets decides the final label and listener.
                    if (mAllRSVPEventsList.size() != 0) {

                        for (int i = 0; i < mAllRSVPEventsList.size(); i++) {

                            Timber.tag("testthisrsvp").d("it is:isattending:%s", mAllRSVPEventsList.get(i).getIsAttending());
                            Timber.tag("testthisrsvp").d("it is: rsvp eventid%s", mAllRSVPEventsList.get(i).getEvent().getEventId());
                            Timber.tag("testthisrsvp").d("it is:eventid%s", repo.getEventId());

                            // A matching entry with attending true turns the button into an
                            // outlined CANCEL with a 2 px stroke and shows the yes label.
                            if (mAllRSVPEventsList.get(i).getEvent().getEventId().equals(repo.getEventId())) {
                                if (mAllRSVPEventsList.get(i).getIsAttending()) {
                                    rsvpButton.setText("CANCEL");
                                    rsvpButton.setTextColor(Color.parseColor("#647ed6"));
                                    mYesText.setVisibility(View.VISIBLE);
                                    rsvpButton.setBackgroundColor(Color.WHITE);

                                    GradientDrawable gradientDrawable = new GradientDrawable();
                                    Timber.d("gradient drawable initialized");
                                    int strokeColor = Color.parseColor("#647ed6");
                                    float gradientRadius = 2f;
                                    float cornerRadius = 2f;

                                    gradientDrawable.setCornerRadius(cornerRadius);
                                    gradientDrawable.setGradientRadius(gradientRadius);
                                    gradientDrawable.setStroke(2, strokeColor);
                                    rsvpButton.setBackground(gradientDrawable);

                                    rsvpButton.setOnClickListener(view -> {
                                        // The broadcast carries the event id, the requested
                                        // attending state as the string "true" or "false", the
                                        // adapter position and the title, all under the action
                                        // main_rsvp_button_clicked.
                                        Intent intent = new Intent("main_rsvp_button_clicked");

                                        intent.putExtra("main_rsvp_event_id", repo.getEventId());
                                        intent.putExtra("main_rsvp_is_attending", "false");
                                        intent.putExtra("main_rsvp_item_position", position);
                                        intent.putExtra("main_rsvp_event_title", repo.getTitle());
                                        rsvpButton.getContext().sendBroadcast(intent);

                                    });
                                }
                            }

                            // The else branch below also runs for a matching entry that is
                            // attending, and for every non-matching entry. It replaces the CANCEL
                            // listener with the label-based one, and because the label still reads
                            // CANCEL, the click still sends "false".
                            if (mAllRSVPEventsList.get(i).getEvent().getEventId().equals(repo.getEventId())
                                    && !mAllRSVPEventsList.get(i).getIsAttending()) {

                                // A matching entry with attending false draws a filled SIGN ME UP
                                // button and hides the yes label.
                                rsvpButton.setText("SIGN ME UP");
                                rsvpButton.setBackgroundColor(Color.parseColor("#647ed6"));
                                rsvpButton.setTextColor(Color.WHITE);

                                mYesText.setVisibility(View.GONE);
                                rsvpButton.setOnClickListener(view -> {
                                    Intent intent = new Intent("main_rsvp_button_clicked");

                                    intent.putExtra("main_rsvp_event_id", repo.getEventId());
                                    intent.putExtra("main_rsvp_is_attending", "true");
                                    intent.putExtra("main_rsvp_item_position", position);
                                    intent.putExtra("main_rsvp_event_title", repo.getTitle());
                                    rsvpButton.getContext().sendBroadcast(intent);

                                });
                            } else {
                                // The label is read at click time: "SIGN ME UP" sends "true", and
                                // any other text, such as CANCEL or a label never changed from the
                                // layout, sends "false".
                                rsvpButton.setOnClickListener(view -> {
                                    if (rsvpButton.getText().equals("SIGN ME UP")) {
                                        Intent intent = new Intent("main_rsvp_button_clicked");

                                        intent.putExtra("main_rsvp_event_id", repo.getEventId());
                                        intent.putExtra("main_rsvp_is_attending", "true");
                                        intent.putExtra("main_rsvp_item_position", position);
                                        intent.putExtra("main_rsvp_event_title", repo.getTitle());
                                        rsvpButton.getContext().sendBroadcast(intent);
                                    } else {
                                        Intent intent = new Intent("main_rsvp_button_clicked");

                                        intent.putExtra("main_rsvp_event_id", repo.getEventId());
                                        intent.putExtra("main_rsvp_is_attending", "false");
                                        intent.putExtra("main_rsvp_item_position", position);
                                        intent.putExtra("main_rsvp_event_title", repo.getTitle());
                                        rsvpButton.getContext().sendBroadcast(intent);

                                    }

                                });
                            }


                        }
                    } else {
                        // Without any RSVP entries, a click always asks to attend. Each pass
                        // installs the same kind of listener, so only the last one remains.
                        for (int i = 0; i < mEventListResponseList.size(); i++) {
                            rsvpButton.setOnClickListener(view -> {
                                Intent intent = new Intent("main_rsvp_button_clicked");

                                intent.putExtra("main_rsvp_event_id", repo.getEventId());
                                intent.putExtra("main_rsvp_is_attending", "true");
                                intent.putExtra("main_rsvp_item_position", position);
                                intent.putExtra("main_rsvp_event_title", repo.getTitle());
                                rsvpButton.getContext().sendBroadcast(intent);
                            });
                        }
                    }


                } else {
                    // Non-RSVP events use the button as a link. It shows the event's URL label, or
                    // the learn_more string when there is none.
                    rsvpButton.setVisibility(View.VISIBLE);

                    if (repo.getTargetUrlLabel() != null) {
                        rsvpButton.setText(repo.getTargetUrlLabel());
                    } else {
                        rsvpButton.setText(R.string.learn_more);
                    }

                    rsvpButton.setOnClickListener(view -> {

                        // The URL is read when the click happens. A null URL makes the click do
                        // nothing, and otherwise the page opens in a Custom Tab.
                        final String url = repo.getTargetUrl();
                        if (url != null) {
                            final Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.addCategory(Intent.CATEGORY_BROWSABLE);
                            intent.setData(Uri.parse(url));

                            Timber.d("log before custom tab builder");
                            new CustomTabsIntent.Builder()
                                    .build()
                                    .launchUrl(itemView.getContext(), Uri.parse(url));

                        }

                    });


                }


                // A tap on the card opens the target URL when one exists. Then, separately, it
                // reports the event to the callback if one is set, tagged "home screen".
                itemView.setOnClickListener(v ->
                {
                    if (repo.getTargetUrl() != null) {
                        final Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setData(Uri.parse(repo.getTargetUrl()));

                        new CustomTabsIntent.Builder()
                                .build()
                                .launchUrl(itemView.getContext(), Uri.parse(repo.getTargetUrl()));
                    }

                    if (mCallback != null) {
                        mCallback.onItemClick(repo.getEventId(),repo.getTitle(),"home screen",repo.getType());
                    }
                });
            } catch (Exception e) {
                // Failures are only logged, and the card keeps whatever was set before the
                // exception.
                Timber.e(e, "EventListMainAdapter itemView exception log");
            }
        }
    }

    /**
     * The single row shown when no events exist. Once a short delay has passed, it shows either an
     * offline message with a retry button or a no-events message.
     */
    public class EmptyViewHolder extends BaseViewHolder {

        @Nullable
        @BindView(R.id.tv_message)
        public TextView messageTextView;

        @Nullable
        @BindView(R.id.tv_message_title)
        public TextView messageTitle;

        @Nullable
        @BindView(R.id.network_retry)
        public AppCompatButton mNetworkRetry;

        @Nullable
        @BindView(R.id.linearLayoutView)
        public LinearLayout mLinearLayoutView;

        @Nullable
        @BindView(R.id.imageViewEmpty)
        public ImageView mImageView;


        public EmptyViewHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            // The content fills in 100 ms later, on the Looper of the thread that created the
            // holder. The network state is therefore read when the delay ends, not at
            // construction.
            new Handler().postDelayed(() -> {
               mLinearLayoutView.setVisibility(View.VISIBLE);
               mLinearLayoutView.setBackground(ContextCompat.getDrawable(WorkplaceApp.getInstance().getApplicationContext(), R.drawable.border_shadow));

               // Offline: shows the no-internet texts and image, sets the image size from
               // dimension resources, and shows a retry button. mCallback is read only when retry
               // is tapped, so setCallback must have been called by then.
               if(!NetworkUtils.INSTANCE.isNetworkConnected(WorkplaceApp.getInstance().getApplicationContext())){
                   messageTextView.setText(R.string.no_internet_body);
                   messageTitle.setText(R.string.no_internet);
                   mImageView.setBackground(ContextCompat.getDrawable(WorkplaceApp.getInstance().getApplicationContext(), R.drawable.ic_no_internet));
                   mImageView.getLayoutParams().height= (int)WorkplaceApp.getInstance().getApplicationContext().getResources().getDimension(R.dimen.image_view_height);
                   mImageView.getLayoutParams().width = (int)WorkplaceApp.getInstance().getApplicationContext().getResources().getDimension(R.dimen.image_view_width);
                   mImageView.requestLayout();
                   mNetworkRetry.setVisibility(View.VISIBLE);

                   mNetworkRetry.setOnClickListener(view -> mCallback.refreshEventList());
               }
               else{
                   // Online but with nothing to show: shows the no-events texts and image, and
                   // hides the retry button.
                   messageTextView.setText(R.string.no_events_body_text);
                   messageTitle.setText(R.string.no_events_title);
                   mImageView.setBackground(ContextCompat.getDrawable(WorkplaceApp.getInstance().getApplicationContext(), R.drawable.ic_events));
                   mNetworkRetry.setVisibility(View.GONE);

               }

            },100);
        }

        @Override
        public void bindContent() {


        }
    }


}
