/*
 * Hosts the events screen by inflating the pager layout into the base activity's dynamic content
 * area and building two tabs backed by EventListContainerPagerAdapter. It attaches the presenter,
 * which starts an RSVP request and drives the skeleton loading overlay through showLoading and
 * hideLoading. The selected tab index is written to the presenter on each tab change and read back
 * in onResume and refreshAssistant to reselect it. A swipe-to-refresh resets the stored item
 * position and restarts the activity after a one-second delay.
 */
package com.solteren.workplace.ui.eventlist.maineventcontainer;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solteren.workplace.R;
import com.solteren.workplace.data.prefs.AppPreferencesHelper;
import com.solteren.workplace.ui.main.MainActivity;
import com.solteren.workplace.ui.tabs.TabBaseActivity;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.google.android.material.tabs.TabLayout;

import javax.inject.Inject;

import timber.log.Timber;

public class EventListContainerActivity extends TabBaseActivity implements EventListContainerMvpView {

    @BindView(R.id.event_pager_tab_layout)
    @Nullable
    public TabLayout tabLayout;

    @BindView(R.id.event_pager_container)
    @Nullable
    public ViewPager viewPager;

    @BindView(R.id.events_list_refresh)
    @Nullable
    public SwipeRefreshLayout mRefresh;
    @BindView(R.id.dynamicContent)
    @Nullable
    public LinearLayout mDynamicContent;
    @Inject
    public EventListContainerPagerAdapter pagerAdapter;
    /**
     * Set only by showLoading and null until then, which is why hideLoading checks it.
     */
    public SkeletonScreen skeletonScreen;
    @Inject
    public EventListContainerMvpPresenter<EventListContainerMvpView> presenter;

    public static Intent getStartIntent(Context context) {
        Intent intent = new Intent(context, EventListContainerActivity.class);
        return intent;
    }

    @Override
    public void hideLoading() {
        // Exceptions from the base class or the views are logged instead of thrown, so the
        // presenter's callbacks can call this at any point without it propagating.
        try {
            super.hideLoading();
            if (skeletonScreen != null) skeletonScreen.hide();
            // mRefresh is optional in the binding and may be null; turning off the spinner here
            // also ends a refresh started by the swipe gesture.
            if (mRefresh != null) mRefresh.setRefreshing(false);
        } catch (Exception e) {
            Timber.e(e, "hideLoading EventListContainerActivity exception log");
        }
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, MainActivity is started with no transition animation
        // and this activity is finished.
        super.onBackPressed();
        startActivity(MainActivity.getStartIntent(this));
        overridePendingTransition(0, 0);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mDynamicContent = (LinearLayout) findViewById(R.id.dynamicContent);
        LinearLayout mBottomNavBar = (LinearLayout) findViewById(R.id.bottomNavBar);
        // Inflated with no parent and then added to dynamicContent; this must happen before
        // ButterKnife.bind, because the tab layout, pager and refresh views live in this inflated
        // layout.
        View view = getLayoutInflater().inflate(R.layout.activity_event_pager, null);

        mDynamicContent.addView(view);
        RadioButton rb = (RadioButton)findViewById(R.id.community_nav);
        rb.setCompoundDrawablesWithIntrinsicBounds( 0,R.drawable. ic_events_active, 0, 0);

        // Injection comes before onAttach because the presenter field is filled by the activity
        // component. Binding also comes before onViewPrepared, since its showLoading call attaches
        // the skeleton to viewPager.
        getActivityComponent().inject(this);
        setUnBinder(ButterKnife.bind(this));
        presenter.onAttach(this);

        presenter.onViewPrepared();

        tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#647ed6"));
        // Converts 5 dp to pixels and truncates: for example, density 2.0 gives 10 px and density
        // 1.5 gives 7 px.
        tabLayout.setSelectedTabIndicatorHeight((int) (5 * getResources().getDisplayMetrics().density));
        tabLayout.setTabTextColors(Color.parseColor("#9e9e9e"), Color.parseColor("#1a1a1a"));
        // Add Text Tabs
        tabLayout.addTab(tabLayout.newTab().setText("UPCOMING"));
        tabLayout.addTab(tabLayout.newTab().setText("VIEW"));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        // The adapter is rebuilt here from the tab count, which is two after the lines above, so
        // pager pages match tabs; this replaces the injected pagerAdapter.
        this.pagerAdapter = new EventListContainerPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(pagerAdapter);
        // Keeps the tab indicator in step when the user swipes the pager; the tab listener below
        // covers the other direction.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
                // Stores the index through the presenter's DataManager so that onResume and
                // refreshAssistant can restore it later.
                presenter.setSelectedEventTabPosition(tab.getPosition());
                pagerAdapter.notifyDataSetChanged();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        mRefresh.setOnRefreshListener(
                () -> {
                    // Resets the stored item position to 0 before refreshAssistant restarts the
                    // activity.
                    AppPreferencesHelper.getInstance().setItemPosition(0);
                    refreshAssistant();
                }
        );
    }

    @Override
    public void onDestroy() {
        presenter.onDetach();
        Timber.tag("recyclecheck").d("activity gone");
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        Timber.tag("mytabposition").d("it is:mPresenter.getSelectedEventTabPosition()%s", presenter.getSelectedEventTabPosition());
        Timber.tag("mytabposition").d("it is:tabLayout.getSelectedTabPosition()%s", tabLayout.getSelectedTabPosition());
        // A stored nonzero index wins; otherwise the tab layout's own selection is used. With two
        // tabs only index 1 passes the check below: a stored 1 selects "VIEW", 0 leaves the first
        // tab as it is, and an out-of-range value such as 5 is ignored.
        int defaultSelectedTabPosition = presenter.getSelectedEventTabPosition() != 0 ? presenter.getSelectedEventTabPosition() : tabLayout.getSelectedTabPosition();

        if (defaultSelectedTabPosition > 0 && defaultSelectedTabPosition < tabLayout.getTabCount()) {
            TabLayout.Tab selectedTab = tabLayout.getTabAt(defaultSelectedTabPosition);
            if (selectedTab != null) {
                selectedTab.select();
            }
        }
    }

    @Override
    public void refreshAssistant() {

        // Uses the same choice as onResume, so the tab the user had open is selected before the
        // restart.
        int defaultSelectedTabPosition = presenter.getSelectedEventTabPosition() != 0 ? presenter.getSelectedEventTabPosition() : tabLayout.getSelectedTabPosition();

        if (defaultSelectedTabPosition > 0 && defaultSelectedTabPosition < tabLayout.getTabCount()) {
            TabLayout.Tab selectedTab = tabLayout.getTabAt(defaultSelectedTabPosition);
            if (selectedTab != null) {
                selectedTab.select();
            }
        }
        // After 1000 ms the activity finishes and relaunches itself with the same intent and no
        // transition, which rebuilds both pages. The stored tab index lets the new instance reopen
        // the same tab in onResume.
        new Handler().postDelayed(() -> {
            finish();
            startActivity(getIntent());
            pagerAdapter.notifyDataSetChanged();
            overridePendingTransition(0, 0);
        }, 1000);

    }

    @Override
    public void showLoading() {
        try {
            // The skeleton is shown only when MainActivity.getCurrentTopFragment reports no
            // fragment on the support fragment manager; failures while binding it are logged
            // rather than thrown.
            if (getFragmentManager() != null && MainActivity.getCurrentTopFragment(getSupportFragmentManager()) == null)
                skeletonScreen = Skeleton.bind(viewPager)
                        .load(R.layout.item_skeleton_events)
                        .duration(1000)
                        .color(R.color.shimmer_color)
                        .shimmer(false)
                        .angle(0)
                        .show();
        } catch (Exception e) {
            Timber.e(e, "skeletonScreen showloading exception log");
        }
    }

}
