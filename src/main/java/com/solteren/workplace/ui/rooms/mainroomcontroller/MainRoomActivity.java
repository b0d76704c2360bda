/*
 * Hosts the meetings area as a two-tab pager, UPCOMING and BOOK, inside the tab base layout.
 * onCreate inflates the pager layout into the dynamic content container, then injects
 * dependencies, binds views and attaches the presenter, in that order. A tap on a tab moves the
 * non-swipeable pager and stores the position through the presenter, and onResume reads that
 * position back to restore the tab. Going back relaunches the main screen, and a shown banner is
 * dismissed on stop or when a single-room fragment tops the back stack.
 */
package com.solteren.workplace.ui.rooms.mainroomcontroller;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solteren.workplace.R;
import com.solteren.workplace.ui.main.MainActivity;
import com.solteren.workplace.ui.rooms.singleroom.SingleRoomFragment;
import com.solteren.workplace.ui.tabs.TabBaseActivity;
import com.solteren.workplace.utils.CustomViewPager;
import com.ethanhua.skeleton.SkeletonScreen;
import com.google.android.material.tabs.TabLayout;
import com.shasin.notificationbanner.Banner;

import javax.inject.Inject;

import timber.log.Timber;

public class MainRoomActivity extends TabBaseActivity implements MainRoomMvpView, FragmentManager.OnBackStackChangedListener {

    @Inject
    public MainRoomMvpPresenter<MainRoomMvpView> mPresenter;

    /**
     * Filled by injection, but onCreate replaces it with an adapter sized to the tab count, and
     * that new adapter is the one the pager uses.
     */
    @Inject
    public MainRoomPagerAdapter mPagerAdapter;

    @Nullable
    @BindView(R.id.dynamicContent)
    public LinearLayout mDynamicContent;

    @Nullable
    @BindView(R.id.main_room_pager_tab_layout)
    public TabLayout tabLayout;

    @Nullable
    @BindView(R.id.main_room_pager_container)
    public CustomViewPager viewPager;

    public SkeletonScreen skeletonScreen;

    public static Intent getStartIntent(Context context) {
        Intent intent = new Intent(context, MainRoomActivity.class);
        return intent;
    }

    @Override
    public void onBackPressed() {
        // The inherited back handling runs first, then the main screen is started and this
        // activity finished.
        super.onBackPressed();
        Intent intent = MainActivity.getStartIntent(this);
        startActivity(intent);
        // Zero for both the enter and exit resources turns off the transition animation for this
        // switch.
        overridePendingTransition(0, 0);
        finish();
    }

    @Override
    public void onBackStackChanged() {

        FragmentManager manager = getSupportFragmentManager();

        android.app.FragmentManager fm = getFragmentManager();

        // Returns without checking the top fragment when the framework fragment manager is
        // unavailable.
        if (fm == null) {
            return;
        }

        Fragment f = MainActivity.getCurrentTopFragment(manager);

        if (f != null) {

            // Only a single-room fragment on top dismisses a shown banner; any other top fragment
            // leaves it in place.
            if (f instanceof SingleRoomFragment) {

                if (Banner.getInstance() != null) {
                    Banner.getInstance().dismissBanner();
                }

            }
        }
      }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Looked up by hand because ButterKnife binding happens later, and the pager layout must
        // be in this container before binding so its tab layout and pager can be found.
        mDynamicContent = findViewById(R.id.dynamicContent);

        LinearLayout mBottomNavBar = findViewById(R.id.bottomNavBar);

        View layout = getLayoutInflater().inflate(R.layout.activity_main_room_pager, null);

        mDynamicContent.addView(layout);

        RadioButton meetingButton;
        meetingButton = findViewById(R.id.meetings_nav) ;

        // Shows the meetings entry of the bottom navigation with its active icon as the top
        // drawable.
        meetingButton.setCompoundDrawablesWithIntrinsicBounds( 0, R.drawable.ic_meetings_active, 0, 0);

        // Injection must come before onAttach, which uses mPresenter.
        getActivityComponent().inject(this);

        // Binding after the pager layout is inflated lets tabLayout and viewPager resolve; the
        // unbinder is handed to the base class.
        setUnBinder(ButterKnife.bind(this));

        mPresenter.onAttach(this);

        tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#647ed6"));

        // Converts 5 dp to pixels, so at a density of 2.0 the indicator is 10 px high.
        tabLayout.setSelectedTabIndicatorHeight((int) (5 * getResources().getDisplayMetrics().density));

        // The first color is for unselected tabs and the second for the selected one.
        tabLayout.setTabTextColors(Color.parseColor("#9e9e9e"), Color.parseColor("#1a1a1a"));

        // Tab order sets page order: position 0 is UPCOMING and 1 is BOOK, matching the adapter's
        // getItem cases.
        tabLayout.addTab(tabLayout.newTab().setText("UPCOMING"));

        tabLayout.addTab(tabLayout.newTab().setText("BOOK"));

        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        // The count comes from the two tabs just added, so the pager has 2 pages.
        mPagerAdapter = new MainRoomPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount());

        viewPager.setAdapter(mPagerAdapter);

        // With swiping off, pages change only through tab selection.
        viewPager.setSwipeable(false);

        // Keeps the tab indicator in step whenever the pager's page changes.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

   tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                viewPager.setCurrentItem(position);

                // The position stored here is what onResume later reads to restore the tab.
                mPresenter.setSelectedRoomsTabPosition(tab.getPosition());
                // Asks the pager to refresh its pages after each tab change.
                mPagerAdapter.notifyDataSetChanged();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

       @Override
    public void onDestroy() {
        // Detaches before super so the presenter stops referring to this view while it is torn
        // down.
        mPresenter.onDetach();
        Timber.tag("recyclecheck").d("activity gone");
        super.onDestroy();

    }

    @Override
    public void onResume() {
        super.onResume();
        int tabPosition = 0;

        Timber.tag("mytabposition").d("it is:tabLayout.getSelectedRoomsTabPosition()%s", tabLayout.getSelectedTabPosition());

        // A stored position wins; otherwise keep the tab currently selected
        if (mPresenter.getSelectedRoomsTabPosition() != 0) {

           tabPosition =  mPresenter.getSelectedRoomsTabPosition();
        } else {
            tabPosition =  tabLayout.getSelectedTabPosition(); ;
        }

        // Only positions from 1 up to the last tab are selected. Position 0 needs nothing because
        // the first tab is selected when it is added, and -1, returned when no tab is selected, is
        // skipped. For example, a stored 1 selects BOOK, whose listener moves the pager and stores
        // 1 again.
        if (tabPosition > 0 && tabPosition < tabLayout.getTabCount()) {
            TabLayout.Tab tabAt = tabLayout.getTabAt(tabPosition);
            if (tabAt != null) {
                tabAt.select();
            }
        }
    }


    @Override
    public void onStop() {
        super.onStop();

        // Any banner still shown is dismissed each time the screen stops.
        if (Banner.getInstance() != null) {
            Banner.getInstance().dismissBanner();
        }

        FragmentManager manager = getSupportFragmentManager();

        if (manager != null) {
            // Unregisters this activity so back-stack changes stop reaching onBackStackChanged.
            manager.removeOnBackStackChangedListener(this);
        }

    }
}
