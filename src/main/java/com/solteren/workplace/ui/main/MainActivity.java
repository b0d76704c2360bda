/*
 * Drives the home tab through the MVP presenter. onCreate inflates the home layout into the tab
 * base's container, injects, binds views and attaches the presenter. setUp then wires the adapters
 * and click handlers, may start beacon scanning, and loads the content. The presenter answers
 * through the MainMvpView methods, which fill rooms, events, the welcome text and the screener
 * card. While resumed, a broadcast receiver passes RSVP taps from the events strip to the
 * presenter. onResume also decides whether the emergency or push-notification dialog appears.
 * Fragments are added over cl_root_view, with their tag as the back-stack name.
 */
package com.solteren.workplace.ui.main;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import com.solteren.workplace.utils.AppConstants;
import io.belsatra.sdk.android.bas.BecoSDKInterface;
import io.belsatra.sdk.android.bas.BecoSDKService;
import io.belsatra.sdk.android.bas.exception.CredentialsNotSetException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.appbar.AppBarLayout;
import com.segment.analytics.Properties;
import com.solteren.workplace.R;
import com.solteren.workplace.data.network.model.AllRSVPEvents;
import com.solteren.workplace.data.network.model.EventListResponse;
import com.solteren.workplace.data.network.model.FreeSpace;
import com.solteren.workplace.data.prefs.AppPreferencesHelper;
import com.solteren.workplace.di.component.ActivityComponent;
import com.solteren.workplace.service.AnalyticsEvent;
import com.solteren.workplace.ui.custom.RoundedImageView;
import com.solteren.workplace.ui.eventlist.maineventcontainer.EventListContainerActivity;
import com.solteren.workplace.ui.login.LoginActivity;
import com.solteren.workplace.ui.profile.ProfileFragment;
import com.solteren.workplace.ui.registervisitor.RegisterVisitorActivity;
import com.solteren.workplace.ui.registervisitor.mainregisterguestcontroller.MainRegisterGuestActivity;
import com.solteren.workplace.ui.rooms.mainroomcontroller.MainRoomActivity;
import com.solteren.workplace.ui.signup.SignupActivity;
import com.solteren.workplace.ui.tabs.TabBaseActivity;
import com.solteren.workplace.ui.workplaceinfo.WorkplaceInfoFragment;
import com.solteren.workplace.utils.DialogCloseListener;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Home tab: free-rooms carousel, events strip, welcome text, daily screener card, visitor
 * registration entry, and the profile button. Hosts the profile and room fragments over
 * cl_root_view and the account (emergency) and push-notification dialogs.
 */
public class MainActivity extends TabBaseActivity implements MainMvpView,
        EventListMainAdapter.Callback, DialogCloseListener {

    /**
     * Attached in onCreate and detached in onDestroy. Every click handler and resume step calls
     * into it.
     */
    @Inject
    public MainMvpPresenter<MainMvpView> presenter;

    /**
     * Adapter for the events strip. updateRSVP and updateRepo each clear one of its two lists and
     * refill it.
     */
    @Inject
    public EventListMainAdapter eventListAdapter;

    /**
     * Made horizontal in setUp before it is given to the events recycler.
     */
    @Inject
    public LinearLayoutManager eventLayoutManager;

    /**
     * Most bindings are marked optional, yet setUp uses the pager, the events recycler, the
     * buttons and viewSchedule without null checks, so activity_main has to contain them.
     */
    @BindView(R.id.app_bar_layout) @Nullable public AppBarLayout appBarLayout;
    @BindView(R.id.toolbar) @Nullable public Toolbar mToolbar;
    @BindView(R.id.cl_root_view) @Nullable public CoordinatorLayout mMainRootView;
    @BindView(R.id.toolbar_title) @Nullable public TextView mToolbarTitle;
    @BindView(R.id.profile_button) @Nullable public RoundedImageView mProfileButton;
    @BindView(R.id.event_recycler_view) @Nullable public RecyclerView mEventRecyclerView;
    @BindView(R.id.events_container) @Nullable public RelativeLayout mEventsContainer;
    @BindView(R.id.roomViewPager) @Nullable public ViewPager roomViewPager;
    @BindView(R.id.btnMore) @Nullable public Button viewAllRooms;
    @BindView(R.id.btn_view_all_events) @Nullable public Button viewAllEvents;
    @BindView(R.id.welcome_message) @Nullable public TextView welcomeMessage;
    @BindView(R.id.view_schedule) @Nullable public TextView viewSchedule;
    @BindView(R.id.no_network_layout) @Nullable public LinearLayout noNetworkLayout;
    @BindView(R.id.network_retry) @Nullable public AppCompatButton mNetworkRetryButton;
    /**
     * The only required binding. ButterKnife.bind throws if register_a_visitor_container is
     * missing from the layout.
     */
    @BindView(R.id.register_a_visitor_container) public RelativeLayout mRegisterVisitorContainer;
    @BindView(R.id.welcome_to_text) @Nullable public TextView welcomeToText;
    @BindView(R.id.dynamicContent) @Nullable public LinearLayout mDynamicContent;
    @BindView(R.id.covid_screener) @Nullable public RelativeLayout mCovidScreenerLayout;
    @BindView(R.id.covid_image) @Nullable public ImageView mCovidImage;
    @BindView(R.id.covid_text) @Nullable public TextView mCovidTextView;
    @BindView(R.id.covid_status) @Nullable public TextView mCovidStatus;
    @Nullable public View separatorView;

    /**
     * Created with the activity and set on the pager in setUp. setRooms later replaces its
     * contents.
     */
    public RoomListPagerAdapter roomListPagerAdapter = new RoomListPagerAdapter();

    public static Intent getStartIntent(Context context) {
        return new Intent(context, MainActivity.class);
    }

    /**
     * The fragment of the newest back-stack entry (fragments are added with their tag as the
     * entry name), or null when the back stack is empty.
     */
    @Nullable
    public static Fragment getCurrentTopFragment(FragmentManager fragmentManager) {
        // For example, with entries named ProfileFragment then SingleRoomFragment, count is 2 and
        // the lookup uses the name of entry 1, SingleRoomFragment.
        int count = fragmentManager.getBackStackEntryCount();
        if (count == 0) {
            return null;
        }
        return fragmentManager.findFragmentByTag(fragmentManager.getBackStackEntryAt(count - 1).getName());
    }

    /**
     * Receives the RSVP taps of the events strip (EventListMainAdapter's broadcast).
     */
    public BroadcastReceiver mRsvpReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Id, attending flag and title arrive as string extras, and the position as an int
            // that defaults to 0 when absent. All are passed to the presenter unchanged.
            presenter.onRSVPClick(intent.getStringExtra("main_rsvp_event_id"),
                    intent.getStringExtra("main_rsvp_is_attending"),
                    intent.getStringExtra("main_rsvp_event_title"),
                    intent.getIntExtra("main_rsvp_item_position", 0));
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The home layout goes into the tab base's content container before binding.
        LinearLayout dynamicContent = findViewById(R.id.dynamicContent);
        // Inflating with attachToRoot false takes layout params from the container, and addView
        // then inserts the view explicitly.
        dynamicContent.addView(getLayoutInflater().inflate(R.layout.activity_main, dynamicContent, false));

        // Injection, binding and presenter attach must all happen before setUp, which uses the
        // injected presenter and the bound views.
        ActivityComponent component = getActivityComponent();
        if (component != null) {
            component.inject(this);
            // The unbinder goes to BaseActivity, which releases it in onDestroy.
            setUnBinder(ButterKnife.bind(this));
            presenter.onAttach(MainActivity.this);
        }
        setUp();
    }

    private void setUp() {
        roomViewPager.setAdapter(roomListPagerAdapter);
        // Any page change tells the presenter that the user is interacting with the carousel.
        roomViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                presenter.interactingWithCarousel();
            }
        });

        eventLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mEventRecyclerView.setLayoutManager(eventLayoutManager);
        mEventRecyclerView.setAdapter(eventListAdapter);
        eventListAdapter.setCallback(this);

        mProfileButton.setOnClickListener(v -> presenter.onProfileClick());
        viewAllRooms.setOnClickListener(v -> presenter.onMyRoomEventClick());
        // Opens the full events screen with its transition animation suppressed.
        viewAllEvents.setOnClickListener(v -> {
            startActivity(new Intent(this, EventListContainerActivity.class));
            overridePendingTransition(0, 0);
        });
        // Retry reruns the same connectivity check and load as the first display.
        mNetworkRetryButton.setOnClickListener(v -> loadScreen());
        // Read once per creation, so a change to the office-schedule flag shows up only after the
        // activity is recreated.
        viewSchedule.setVisibility(presenter.getOfficeScheduleEnabled() ? View.VISIBLE : View.GONE);

        if (presenter.getChangeLocationEnabled()) {
            // Property names are requested up front for showLocationPicker. The tap handler is
            // attached only while changing location is enabled.
            presenter.loadPropertyNames();
            welcomeToText.setOnClickListener(v -> showLocationPicker());
        }

        // With the beco-enabled flag on, the bundled beacon SDK (io.belsatra.sdk.android.bas) starts
        // scanning with the server settings it keeps in the default preferences (BecoSDKService's tags;
        // the password under AppConstants.SF_SECRET_TAG). Until a server is set there, nothing starts.
        if (presenter.getBecoEnabled()) {
            SharedPreferences becoSettings = PreferenceManager.getDefaultSharedPreferences(this);
            String becoHost = becoSettings.getString(BecoSDKService.sfServerHostnameTag, null);
            String becoUser = becoSettings.getString(BecoSDKService.sfUserNameTag, null);
            // A stored user name is required as well as the host. If either is missing, the SDK is
            // never created.
            if (becoHost != null && becoUser != null) {
                BecoSDKInterface becoSdk = new BecoSDKInterface(this, null);
                becoSdk.setCredentials(becoHost, becoUser,
                        becoSettings.getString(AppConstants.SF_SECRET_TAG, AppConstants.SFBECOSECRET));
                try {
                    // startScan may throw CredentialsNotSetException. It is logged and the screen
                    // carries on without scanning.
                    becoSdk.startScan();
                } catch (CredentialsNotSetException e) {
                    Timber.e(e);
                }
            }
        }

        // Content loads last, after every handler and adapter is in place, so presenter callbacks
        // find the views wired.
        loadScreen();
    }

    /**
     * Change location: lists the member's workplaces; the chosen one becomes the stored workplace
     * and the home screen restarts for it.
     */
    private void showLocationPicker() {
        // The tapped index is used in both lists, so getWorkplaceList and getPropertyList must
        // have the same order and length.
        List<String> names = presenter.getWorkplaceList();
        new AlertDialog.Builder(this, R.style.WorkplaceDialogTheme)
                .setItems(names.toArray(new String[0]), (dialog, which) -> {
                    // The id comes from a cast of the raw property-list entry, so that list must
                    // hold strings at these positions.
                    presenter.setWorkplaceId((String) presenter.getPropertyList().get(which), names.get(which));
                    // Starting a fresh MainActivity and finishing this one reloads everything for
                    // the new workplace, with no transition animation.
                    startActivity(getStartIntent(this));
                    finish();
                    overridePendingTransition(0, 0);
                })
                .show();
    }

    /**
     * Loads the home content when online; offline, only the no-network panel shows.
     */
    private void loadScreen() {
        boolean connected = isNetworkConnected();
        // Offline, nothing is requested from the presenter. Visibility is recomputed on every
        // call, so a retry that finds a network hides the panel.
        noNetworkLayout.setVisibility(connected ? View.GONE : View.VISIBLE);
        if (connected) {
            presenter.onViewPrepared();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered on resume and unregistered on pause, so RSVP taps reach the presenter only
        // while the screen is in front. RECEIVER_NOT_EXPORTED limits it to broadcasts from this
        // app.
        registerReceiver(mRsvpReceiver, new IntentFilter("main_rsvp_button_clicked"), Context.RECEIVER_NOT_EXPORTED);
        presenter.onVisible();
        // Account info is reloaded on every resume, not only at creation.
        presenter.loadAccountInfo();

        String status = AppPreferencesHelper.getInstance().getPropertyStatus();
        // The comparison ignores case, so "closed" and "CLOSED" both count; a null status does
        // not.
        boolean closed = status != null && status.equalsIgnoreCase("Closed");
        // Frozen only when the stored value is exactly "true"; null or "True" does not count.
        boolean frozen = "true".equals(AppPreferencesHelper.getInstance().getisFrozen());
        // A closed property shows the emergency modal on every resume, while a frozen one shows it
        // only until its modal was dismissed. The push prompt is considered only when neither case
        // applies.
        if (closed || (frozen && !AppPreferencesHelper.getInstance().wasModalDismissed())) {
            // The tag lookup stops repeated resumes from stacking a second modal.
            if (getSupportFragmentManager().findFragmentByTag(EmergencyModalDialog.TAG) == null) {
                EmergencyModalDialog.display(getSupportFragmentManager());
            }
        } else if (!NotificationManagerCompat.from(this).areNotificationsEnabled()
                && !AppPreferencesHelper.getInstance().wasPushNotificationBannerDismissed()
                && getSupportFragmentManager().findFragmentByTag(PushNotificationDialog.TAG) == null) {
            // Shown only when notifications are off for the app, the banner was never dismissed
            // (handleDialogClose records that), and no push dialog is already showing.
            PushNotificationDialog.display(getSupportFragmentManager());
        }
    }

    @Override
    public void onPause() {
        try {
            // A pause without a matching registration throws IllegalArgumentException, which is
            // logged instead of crashing.
            unregisterReceiver(mRsvpReceiver);
        } catch (IllegalArgumentException e) {
            Timber.e(e, "rsvp receiver not registered");
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // The presenter is detached before super.onDestroy unbinds the views, so it stops
        // addressing this screen first.
        presenter.onDetach();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back first pops the fragments added over the root one at a time. With none left, the
        // activity finishes.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
    }

    @Override
    public void handleDialogClose(DialogInterface dialog) {
        // Any close of the push dialog counts as a dismissal, and this flag keeps onResume from
        // showing it again.
        AppPreferencesHelper.getInstance().setPushNotificationBannerDismissed(true);
    }

    public void registerVisitorButtonPressed() {
        presenter.onRegisterVisitorClick();
    }

    @Override
    public void refreshRooms() {
        // Overrides the empty base hook by asking the presenter to load all rooms again.
        presenter.loadAllRooms();
    }

    @Override
    public void updateUserProfilePic(String url) {
        if (url != null && mProfileButton != null) {
            // Memory and disk caching are both off, so a changed picture at the same URL is
            // fetched again each time.
            Glide.with(this).load(url)
                    .asBitmap()
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(mProfileButton);
        }
    }

    @Override
    public void openLoginActivity() {
        Intent intent = LoginActivity.getStartIntent(this);
        // Clearing the task means back cannot return to the home screen after the switch to login.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void openSignUpActivity() {
        Intent intent = SignupActivity.getStartIntent(this);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void showWorkplaceInfoFragment() {
        // Both overlay fragments go over cl_root_view, not android.R.id.content as in
        // BaseActivity.openFragment, and their tags name the back-stack entries.
        addOverRoot(new WorkplaceInfoFragment(), "WorkplaceInfoFragment");
    }

    @Override
    public void showProfileFragment() {
        addOverRoot(ProfileFragment.newInstance(), "ProfileFragment");
    }

    private void addOverRoot(Fragment fragment, String tag) {
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.slide_up, R.anim.slide_bottom, R.anim.slide_up, R.anim.slide_bottom)
                .add(R.id.cl_root_view, fragment, tag)
                .addToBackStack(tag)
                .commit();
    }

    /**
     * Guests entry: the tabbed guest screen when register-guests-enabled is on, else the legacy one.
     */
    @Override
    public void openRegisterVisitorActivity() {
        // The view event is logged before either guest screen opens.
        analyticsService.logEvent(AnalyticsEvent.RegisterVisitorViewed);
        if (presenter.getRegisterGuestsEnabled()) {
            // The tabbed guest screen always opens on its first tab.
            presenter.setSelectedGuestTabPosition(0);
            startActivity(new Intent(this, MainRegisterGuestActivity.class));
        } else {
            startActivity(new Intent(this, RegisterVisitorActivity.class));
        }
        overridePendingTransition(0, 0);
    }

    @Override
    public void setTitle(String title) {
        if (mToolbarTitle != null) {
            mToolbarTitle.setText(title);
        }
    }

    @Override
    public void showViewAll(boolean showViewMore) {
        viewAllRooms.setVisibility(showViewMore ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setRooms(List<FreeSpace> freeSpaces) {
        roomListPagerAdapter.setRooms(freeSpaces);
    }

    @Override
    public void showWelcomeText(@StringRes int greeting, String name) {
        // The greeting resource is formatted with the name as its argument, and a null name
        // becomes an empty string.
        welcomeMessage.setText(getString(greeting, name != null ? name : ""));
    }

    @Override
    public void updateRSVP(List<AllRSVPEvents.Event> events) {
        if (events != null) {
            // a reload replaces what the strip shows
            eventListAdapter.mAllRSVPEventsList.clear();
            eventListAdapter.addRSVPItems(events);
        }
    }

    @Override
    public void updateRepo(List<EventListResponse.Repo> list) {
        // A fresh feed: the strip's adapter counts the new list (it reuses the stored count otherwise).
        AppPreferencesHelper.getInstance().setDataRefreshed(true);
        eventListAdapter.mEventListResponseList.clear();
        eventListAdapter.addItems(list);
        // The events section is made visible on every feed update, whatever the list size.
        mEventsContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onUserLoggedOut() {
        // The presenter records the logout before the screen closes.
        presenter.setUserAsLoggedOut();
        finish();
    }

    @Override
    public void showEventRegisterProgressToast() {
        showToastLayout(R.layout.custom_register_toast);
    }

    @Override
    public void showEventCancelProgressToast() {
        showToastLayout(R.layout.custom_cancel_toast);
    }

    private void showToastLayout(int layout) {
        Toast toast = new Toast(this);
        // FILL gravity with zero offsets spreads the custom layout across the whole screen.
        toast.setGravity(Gravity.FILL, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(getLayoutInflater().inflate(layout, null));
        toast.show();
    }

    @Override
    public void openMyRoomEventActivity() {
        startActivity(new Intent(this, MainRoomActivity.class));
        overridePendingTransition(0, 0);
    }

    /**
     * Redraws the card whose RSVP failed, so its button shows the stored state again.
     */
    @Override
    public void rsvpEventViews(int position) {
        // Only that position is rebound, and the adapter redraws it from its own data.
        eventListAdapter.notifyItemChanged(position);
    }

    @Override
    public void dailyScreenerWarning() {
        // Shows the screener card with the missing-status text. Nothing in this class hides it
        // again.
        mCovidScreenerLayout.setVisibility(View.VISIBLE);
        mCovidStatus.setText(R.string.ui1_screener_status_missing);
    }

    @Override
    public void showApiError(String apiError) {
        // The server's error text is shown as given, under a generic title.
        new AlertDialog.Builder(this, R.style.WorkplaceDialogTheme)
                .setTitle(R.string.unknown_error)
                .setMessage(apiError)
                .setPositiveButton(R.string.ok, null)
                .show();
    }

    @Override
    public void onItemClick(String eventId, String eventTitle, String triggerScreen, String eventType) {
        // Each tile tap sends the content type, id, title and click origin as analytics
        // properties.
        Properties properties = new Properties();
        properties.putValue("contentType", eventType);
        properties.putValue("contentID", eventId);
        properties.putValue("contentTitle", eventTitle);
        properties.putValue("clickOrigin", triggerScreen);
        analyticsService.logEvent(AnalyticsEvent.EventTileClick, properties);
    }

    @Override
    public void refreshEventList() {
        // The adapter's refresh request is handed to the presenter, which reloads the events.
        presenter.refreshEvents();
    }
}
