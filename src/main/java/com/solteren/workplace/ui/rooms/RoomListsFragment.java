/*
 * Shows the room lists as tabs over a ViewPager, one tab per RoomList the presenter delivers, and
 * prompts the user to reload after five minutes on the screen. onCreateView injects dependencies,
 * attaches the presenter and registers a connectivity receiver. setupViews links the tabs to the
 * pager and asks the presenter for rooms, which come back through showRooms and hideLoading. A
 * one-shot Timer started in onResume, on back-stack changes and from the banner's cancel area
 * shows a bottom banner unless a SingleRoomFragment is on top; onPause, onStop and the back-stack
 * listener cancel it. Reloading finishes the activity and starts its own intent again.
 */
package com.solteren.workplace.ui.rooms;

import android.content.IntentFilter;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solteren.workplace.R;
import com.solteren.workplace.data.network.model.RoomList;
import com.solteren.workplace.di.component.ActivityComponent;
import com.solteren.workplace.service.AnalyticsEvent;
import com.solteren.workplace.service.AnalyticsService;
import com.solteren.workplace.ui.base.BaseFragment;
import com.solteren.workplace.ui.main.MainActivity;
import com.solteren.workplace.ui.rooms.singleroom.SingleRoomFragment;
import com.solteren.workplace.utils.NetworkStateReceiver;
import com.solteren.workplace.utils.NetworkUtils;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.google.android.material.tabs.TabLayout;
import com.shasin.notificationbanner.Banner;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import timber.log.Timber;

public class RoomListsFragment extends BaseFragment implements RoomListsMvpView, FragmentManager.OnBackStackChangedListener {
    @Inject
    public RoomListsMvpPresenter<RoomListsMvpView> presenter;

    @Inject
    public RoomListsPagerAdapter pagerAdapter;

    /**
     * One-shot timer for the stale-list banner; roomTimerStart cancels the old one and makes a new
     * one, so a cancelled Timer is never scheduled again.
     */
    public Timer refreshTimer;
    /**
     * Message text inside the banner view, looked up by callBannerBottom and given its click
     * handler in bannerClickListener.
     */
    public TextView statusText;
    /**
     * Cancel area inside the banner view; tapping it dismisses the banner and restarts the
     * countdown.
     */
    public RelativeLayout cancelLayout;
    /**
     * The activity's content view, which the banner is attached to.
     */
    public View rootView;

    @Inject
    public AnalyticsService analyticsService;

    @BindView(R.id.toolbar)
    @Nullable
    public Toolbar mToolbar;

    @BindView(R.id.room_lists_view_pager)
    @Nullable
    public ViewPager mViewPager;

    @BindView(R.id.room_lists_refresh)
    @Nullable
    public SwipeRefreshLayout mRefresh;

    @BindView(R.id.tab_layout)
    @Nullable
    public TabLayout mTabLayout;

    @BindView(R.id.no_network_layout)
    @Nullable
    public LinearLayout noNetworkLayout;

    @BindView(R.id.network_retry)
    @Nullable
    public AppCompatButton mNetworkRetryButton;

    @BindView(R.id.upcoming_meeting_list)
    @Nullable
    public Button mUpcomingMeetingListButton;

    /**
     * Listens for CONNECTIVITY_ACTION broadcasts while this fragment's view exists.
     */
    public NetworkStateReceiver networkStateReceiver;

    /**
     * Placeholder shown over the pager by showLoading and hidden by hideLoading; it is null until
     * the first showLoading.
     */
    public SkeletonScreen skeletonScreen;



    @NonNull
    public static RoomListsFragment newInstance() {
        // The arguments bundle is empty; the fragment reads everything it needs from injected
        // objects.
        Bundle args = new Bundle();
        RoomListsFragment fragment = new RoomListsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_room_lists, container, false);
        // Views are bound before injection, so the @BindView fields are set even when no activity
        // component is available.
        ButterKnife.bind(this, view);
        ActivityComponent activityComponent = getActivityComponent();
        if (activityComponent != null) {
            // Injection fills presenter, pagerAdapter and analyticsService; the presenter is
            // attached only after that.
            activityComponent.inject(this);
            setUnBinder(ButterKnife.bind(this, view));
            presenter.onAttach(RoomListsFragment.this);
        }
        if (networkStateReceiver != null) {
            // Unregistering a receiver that is not registered throws IllegalArgumentException;
            // that case is logged and ignored.
            try {
                getActivity().unregisterReceiver(networkStateReceiver);
            } catch (IllegalArgumentException e) {
                Timber.e(e, "onCreateView() RoomListsActivity exception log");
            }
        }
        networkStateReceiver=new NetworkStateReceiver();
        // Registered here and unregistered in onDestroy; a recreated view first unregisters the
        // previous receiver before registering a fresh one.
        getActivity().registerReceiver(networkStateReceiver,new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        // The upcoming-meeting button is visible only when the presenter's stored flag is true;
        // otherwise it takes no space.
        if (presenter.getUpcomingMeeting()) {
            mUpcomingMeetingListButton.setVisibility(View.VISIBLE);
            mUpcomingMeetingListButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                }
            });
        } else {
            mUpcomingMeetingListButton.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public void hideLoading() {
        // Stops the pull-to-refresh spinner and hides the skeleton; any exception is logged and
        // swallowed so callers never see it.
        try {
            super.hideLoading();
            if (mRefresh != null) {
                mRefresh.setRefreshing(false);
            }
            if (skeletonScreen != null) {
                skeletonScreen.hide();
            }
        }catch (Exception e){
            Timber.e(e,"hideLoading RoomListsActivity exception log");
        }
    }

    @Override
    public void onBackStackChanged() {
        // Acts on the fragment now on top: a SingleRoomFragment stops the countdown and dismisses
        // any banner. Any other fragment restarts the five-minute countdown from zero. No top
        // fragment changes nothing.
        FragmentManager flm = getFragmentManager();
        if(getFragmentManager()!=null) {
                Fragment f = MainActivity.getCurrentTopFragment(flm);
            if (f != null) {
                if (f instanceof SingleRoomFragment) {
                    timerStop();
                    if (Banner.getInstance() != null) {
                        Banner.getInstance().dismissBanner();
                    }
                } else {
                    roomTimerStart();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering is wrapped so that a receiver that is already unregistered, or a missing
        // activity, is only logged.
        presenter.onDetach();
        super.onDestroy();
        try{
            getActivity().unregisterReceiver(networkStateReceiver);
        }catch (Exception e){
            Timber.e(e,"onDestroy() RoomListsActivity exception log");
        }
    }

    @Override
    public void onDestroyView() {
        presenter.onDetach();
        super.onDestroyView();
    }

    @Override
    public void onPause(){
        // Cancelling here keeps the banner from appearing while the screen is paused; onResume
        // starts a fresh countdown.
        super.onPause();
        try{
            timerStop();
        }catch(Exception e){
            Timber.e(e,"onPause() RoomListsActivity exception log");
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // The countdown restarts from zero on each resume, so time spent away never counts toward
        // the banner.
        roomTimerStart();
        presenter.onVisible();
        // An empty adapter means no room lists have arrived yet. The no-network layout, with a
        // white background, is shown only when offline, and the retry button is wired either way.
        if (pagerAdapter.getCount()<1){
            if(!NetworkUtils.INSTANCE.isNetworkConnected(getActivity().getBaseContext())) {
                noNetworkLayout.setVisibility(View.VISIBLE);
                noNetworkLayout.setBackground(ContextCompat.getDrawable(getActivity().getBaseContext(), R.color.white));
            }
            mNetworkRetryButton.setOnClickListener(view -> {
                showLoading();
                // When back online, retry relaunches the activity's own intent with a slide
                // animation; when still offline, it shows the no-internet dialog instead.
                if (NetworkUtils.INSTANCE.isNetworkConnected(getActivity().getBaseContext())) {

                        startActivity(getActivity().getIntent());
                        getActivity().overridePendingTransition(R.anim.no_change, R.anim.slide_bottom);

                } else {
                    showDialog(R.string.no_internet, R.string.no_internet_body);
                }

                // After 1500 ms the no-network layout is hidden only if rooms have arrived by
                // then, and the loading state is cleared in both cases.
                new Handler().postDelayed(() -> {
                    if (pagerAdapter.getCount() >= 1) {
                        noNetworkLayout.setVisibility(View.GONE);
                    }
                    hideLoading();
                }, 1500L);
            });
        }

        final FragmentManager flm = getFragmentManager();
        if (flm != null) {
            // Removing before adding keeps a single registration of this listener, even though
            // onResume runs many times.
            flm.removeOnBackStackChangedListener(this);
            flm.addOnBackStackChangedListener(this);
        }
    }

    @Override
    public void onStop() {
        // Stops the countdown, dismisses any banner and removes the back-stack listener; the next
        // onResume adds the listener back.
        super.onStop();
        timerStop();
        if (Banner.getInstance() != null) {
            Banner.getInstance().dismissBanner();
        }
        final FragmentManager flm = getActivity().getSupportFragmentManager();
        if (flm != null)
            flm.removeOnBackStackChangedListener(this);
    }

    @Override
    public void setupViews(View view) {
        // Pager and tabs stay in step both ways: swiping moves the tab indicator, and selecting a
        // tab moves the pager.
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout));
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(@NonNull TabLayout.Tab tab) {
                mViewPager.setCurrentItem(tab.getPosition());
                // The selected tab's custom TextView turns bold and bluish, and its position is
                // saved through the presenter so that showRooms can restore it later; tabs without
                // a custom view save nothing.
                TextView tab_i = (TextView) tab.getCustomView();
                if(tab_i!=null) {
                    tab_i.setTypeface(null, Typeface.BOLD);
                    presenter.setSelectedTabPosition(tab.getPosition());
                    tab_i.setTextColor(ContextCompat.getColor(getActivity(), R.color.bluish));
                }
            }

            @Override
            public void onTabUnselected(@NonNull TabLayout.Tab tab) {
                // Unselected tabs return to normal weight and brownish grey, the same style
                // showRooms gives to tabs other than the first.
                TextView tab_i = (TextView) tab.getCustomView();
                if (tab_i != null) {
                    tab_i.setTypeface(null, Typeface.NORMAL);
                    tab_i.setTextColor(ContextCompat.getColor(getActivity(), R.color.brownish_grey));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Pull-to-refresh reloads the whole screen through refreshassistant.
        mRefresh.setOnRefreshListener(this::refreshassistant);
        // The presenter shows the skeleton before it fetches, so showLoading runs after the pager
        // already has its adapter.
        presenter.getAvailableRooms();
        Window window = getActivity().getWindow();
        if (window != null) {
            window.getStatusBarColor();
            // Makes the status bar white; the light-status-bar flag keeps its icons readable on
            // that background.
            window.setStatusBarColor(ContextCompat.getColor(getActivity(), R.color.white));
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR); // make status bar icons dark
        }
    }

    /**
     * Rebuilds the screen by finishing the activity and starting the same intent with no
     * transition animation, then asks the presenter to fetch the rooms again.
     */
    public void refreshassistant(){
        getActivity().finish();
        startActivity(getActivity().getIntent());
        pagerAdapter.notifyDataSetChanged();
        getActivity().overridePendingTransition(0, 0);
        presenter.onRefresh();
    }


    public void timerStop() {
        try {
            if (refreshTimer != null) {
                // cancel drops any scheduled task and ends the timer thread; purge then clears the
                // cancelled tasks from its queue.
                refreshTimer.cancel();
                refreshTimer.purge();
            }
        }catch(Exception e){
            Timber.e(e,"timerStop RoomListsActivity exception log");
        }
    }

    public void roomTimerStart() {
        // Any earlier timer is stopped, then a new Timer is made on every start.
        timerStop();
        refreshTimer = new Timer();
        rootView = getActivity().findViewById(android.R.id.content);
        // The task runs once, 300000 ms (five minutes) after the start, on the timer's own thread,
        // so its work is posted to the UI thread.
        refreshTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                getActivity().runOnUiThread(() -> {
                    FragmentManager flm = getFragmentManager();
                    if(getFragmentManager()!=null) {
                            Fragment f = MainActivity.getCurrentTopFragment(flm);
                        if (f != null) {
                            // No banner while a single room is on top. Otherwise the
                            // StaleViewAllScreen event is logged and the reload banner is shown.
                            if (f instanceof SingleRoomFragment) {
                                timerStop();
                                if (Banner.getInstance() != null) {
                                    Banner.getInstance().dismissBanner();
                                }
                            } else {
                                analyticsService.logEvent(AnalyticsEvent.StaleViewAllScreen);
                                callBannerBottom();
                            }
                        }
                    }
                    // The timer is cancelled after its one run in every case, so each start shows
                    // the banner at most once.
                    timerStop();
                });
            }
        }, 300000);
    }


    private void callBannerBottom() {
        // Builds a bottom banner from banner_message_view over the content view, sets the refresh
        // message at text size 14, wires the clicks and shows it. Any failure is logged and no
        // banner appears.
        rootView = getActivity().findViewById(android.R.id.content);
        try {
            Banner.make(rootView, getActivity(), Banner.BOTTOM, R.layout.banner_message_view);
            statusText = Banner.getInstance().getBannerView().findViewById(R.id.status_text);
            cancelLayout = Banner.getInstance().getBannerView().findViewById(R.id.rlCancel);
            statusText.setText(getResources().getString(R.string.refresh_rooms_message));
            statusText.setTextSize(14);
            bannerClickListener();
            Banner.getInstance().show();
        }catch(Exception e){
            Timber.e(e,"callBannerBottom RoomListsActivity exception log");
        }
    }


    private void bannerClickListener() {
        // Tapping the message shows an "Updating..." toast, dismisses the banner and reloads the
        // screen.
        statusText.setOnClickListener(v -> {
            Toast.makeText(getActivity().getBaseContext(),"Updating...",Toast.LENGTH_SHORT).show();
            Banner.getInstance().dismissBanner();
            refreshassistant();
        });
        // Tapping cancel dismisses the banner and starts a new five-minute countdown, so the
        // prompt comes back later.
        cancelLayout.setOnClickListener(v -> {
            Banner.getInstance().dismissBanner();
            roomTimerStart();
        });
    }

    @Override
    public void showLoading() {
        try {
            // The skeleton is built only while a fragment manager is available, that is, while the
            // fragment is attached. It loads item_skeleton_roomlist over the pager with a 1000 ms
            // duration and no shimmer.
            if (getFragmentManager() != null) {
                skeletonScreen = Skeleton.bind(mViewPager)
                        .load(R.layout.item_skeleton_roomlist)
                        .duration(1000)
                        .color(R.color.shimmer_color)
                        .shimmer(false)
                        .angle(0)
                        .show();
            }
        }catch (Exception e){
            Timber.e(e,"showLoading RoomlistsActivity exception log");
        }
    }

    @Override
    public void showRooms(@NonNull List<RoomList> rooms) {
        // A saved position wins unless it is 0, in which case the tab layout's current selection
        // is used. For example, a saved 2 gives 2, while a saved 0 with the layout on 1 gives 1.
        int tabPosition = presenter.getSelectedTabPosition() != 0 ? presenter.getSelectedTabPosition() : mTabLayout.getSelectedTabPosition();
        // The adapter gets the new lists before the tabs change, and it refreshes the pages that
        // are already shown.
        pagerAdapter.setRooms(rooms);
        // Tabs are rebuilt only when their count differs from the number of lists. For example,
        // with 3 tabs and 3 new lists the existing tab titles are kept.
        if (mTabLayout.getTabCount() != rooms.size()) {
            mTabLayout.removeAllTabs();
            int i;
            for (i = 0; i < rooms.size(); ++i) {
                mTabLayout.addTab(mTabLayout.newTab().setText(rooms.get(i).getRoomTitle()));
            }

            // A limit equal to the tab count keeps every page alive, so setRooms can reach them
            // all.
            mViewPager.setOffscreenPageLimit(mTabLayout.getTabCount());

            for (i = 0; i < mTabLayout.getTabCount(); i++) {
                TabLayout.Tab tabAt = mTabLayout.getTabAt(i);
                if (tabAt != null) {
                    // Each tab gets a 16 sp TextView. The first is bold and bluish like a selected
                    // tab, and the rest are brownish grey.
                    TextView tab = new TextView(getActivity().getBaseContext());
                    tabAt.setCustomView(tab);
                    tab.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    tab.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    tab.setText(tabAt.getText());
                    tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    if (i == 0) {
                        tab.setTypeface(null, Typeface.BOLD);
                        tab.setTextColor(ContextCompat.getColor(getActivity(), R.color.bluish));
                    } else {
                        tab.setTextColor(ContextCompat.getColor(getActivity(), R.color.brownish_grey));
                    }
                }
            }
            // Only positions 1 to count-1 are restored, since a rebuilt layout already selects tab
            // 0. For example, a position of 4 with 3 tabs is ignored.
            if (tabPosition > 0 && tabPosition < mTabLayout.getTabCount()) {
                TabLayout.Tab tabAt = mTabLayout.getTabAt(tabPosition);
                if (tabAt != null) {
                    tabAt.select();
                }
            }
        }
    }

}
