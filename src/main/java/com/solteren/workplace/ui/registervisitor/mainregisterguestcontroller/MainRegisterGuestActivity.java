/*
 * Hosts the guest screen inside the shared tab layout. onCreate adds the pager layout to the
 * dynamic content area, marks the guests button in the bottom bar as active, injects and binds the
 * fields, attaches the presenter, and then links two tabs to a ViewPager through the pager
 * adapter. Each time a tab is selected, its index is stored through the presenter, and onResume
 * reads it back to restore the tab. Pressing back always reopens the main activity, and
 * showLoading and hideLoading add and remove a skeleton placeholder over the pager.
 */
package com.solteren.workplace.ui.registervisitor.mainregisterguestcontroller;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solteren.workplace.R;
import com.solteren.workplace.ui.main.MainActivity;
import com.solteren.workplace.ui.tabs.TabBaseActivity;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.google.android.material.tabs.TabLayout;

import javax.inject.Inject;

import timber.log.Timber;

public class MainRegisterGuestActivity extends TabBaseActivity implements MainRegisterGuestMvpView {
    /**
     * Set only by showLoading, and only when no top fragment exists, so it may still be null when
     * hideLoading runs.
     */
    public SkeletonScreen skeletonScreen;
    @Inject
    public MainRegisterGuestMvpPresenter<MainRegisterGuestMvpView> mPresenter;
    @BindView(R.id.event_pager_tab_layout)
    @Nullable
    public TabLayout tabLayout;

    @BindView(R.id.event_pager_container)
    @Nullable
    public ViewPager viewPager;

    @BindView(R.id.dynamicContent)
    @Nullable
    public LinearLayout mDynamicContent;

    @Inject
    public MainRegisterGuestPagerAdapter mPagerAdapter;

    /**
     * Builds an explicit intent with no extras.
     */
    public static Intent getStartIntent(Context context){
        return new Intent(context, MainRegisterGuestActivity.class)
                ;
    }

    @Override
    public void hideLoading() {
        try {
            // The base loading state is cleared before the skeleton is checked, so it clears even
            // when no skeleton was shown; any exception is logged and swallowed.
            super.hideLoading();
            if (skeletonScreen != null) {
                skeletonScreen.hide();
            }
        }catch (Exception exception) {
            Timber.e(exception, "hideLoading EventListContainerActivity exception log");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forward the result to every attached fragment under the fixed request code 202
        for(Fragment fragment: getSupportFragmentManager().getFragments()){
            fragment.onActivityResult(202, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, the main activity is started and this one is finished
        // with no transition animation, so back always leads to the main screen.
        super.onBackPressed();
        startActivity(MainActivity.getStartIntent(MainRegisterGuestActivity.this));
        overridePendingTransition(0, 0);
        finish();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Looked up directly because the ButterKnife bind further down runs only after the pager
        // layout has been added.
        mDynamicContent = findViewById(R.id.dynamicContent);
        LinearLayout mMainLayout = findViewById(R.id.bottomNavBar);

        // Inflated with no parent and then added to the dynamic content, so the tab layout and
        // pager exist before binding looks them up.
        View child = getLayoutInflater().inflate(R.layout.activity_guests_pager, null);
        mDynamicContent.addView(child);
        RadioButton radioButton = findViewById(R.id.guests_nav);
        // Only the top drawable is set; each 0 means no drawable on that side.
        radioButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_guests_active, 0, 0);

        // The order matters: injection fills mPresenter before onAttach uses it, and binding must
        // come after the child is added or tabLayout and viewPager would be null.
        getActivityComponent().inject(this);
        setUnBinder(ButterKnife.bind(this));
        mPresenter.onAttach(this);

        tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#647ed6"));
        // Converts 5 dp to pixels; at density 3.0 this gives 15 px.
        tabLayout.setSelectedTabIndicatorHeight((int) (5 * getResources().getDisplayMetrics().density));
        // The first color is for unselected tabs and the second for the selected tab.
        tabLayout.setTabTextColors(Color.parseColor("#9e9e9e"), Color.parseColor("#1a1a1a"));

        // Adding the tabs using addTab() method
        tabLayout.addTab(tabLayout.newTab().setText("UPCOMING"));

        tabLayout.addTab(tabLayout.newTab().setText("INVITE"));

        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);


        // Creating adapter for pager
        mPagerAdapter = new MainRegisterGuestPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount());
        // Adding adapter to pager
        viewPager.setAdapter(mPagerAdapter);


        // adding onTabSelectedListener to swipe views
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
                // Stores the index so that onResume can restore this tab later.
                mPresenter.setSelectedGuestTabPosition(tab.getPosition());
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
        // Detached before super.onDestroy so the presenter drops the view first.
        mPresenter.onDetach();
        Timber.tag("recyclecheck").d("activity gone");
        super.onDestroy();
    }


    @Override
    public void onResume() {
        super.onResume();
        Timber.tag("mytabposition").d("it is:tabLayout.getSelectedTabPosition()%s", tabLayout.getSelectedTabPosition());
        // A nonzero stored index takes precedence, otherwise the current tab is used. A stored 1
        // with 2 tabs selects the second tab. A stored 0 falls back to position 0, which fails the
        // > 0 test, so the first tab stays selected. An index of 5 is out of range and is ignored.
        int tabIndex = 0;
        if (mPresenter.getSelectedGuestTabPosition() != 0) {
            tabIndex = mPresenter.getSelectedGuestTabPosition();
        } else {
            tabIndex = tabLayout.getSelectedTabPosition();
        }
        if (tabIndex > 0 && tabIndex < tabLayout.getTabCount()) {
            TabLayout.Tab tab = tabLayout.getTabAt(tabIndex);
            if (tab != null) {
                tab.select();
            }
        }
    }
    @Override
    public void showLoading() {
        try {
            // The skeleton is shown only when MainActivity reports no top fragment; it runs for
            // 1000 ms with shimmer off, and any exception is logged.
            if(getFragmentManager() != null &&
                    MainActivity.getCurrentTopFragment(getSupportFragmentManager()) == null) {
                skeletonScreen = Skeleton.bind(viewPager)
                        .load(R.layout.item_skeleton_events)
                        .duration(1000)
                        .color(R.color.shimmer_color)//add shimmer color
                        .shimmer(false)
                        .angle(0)
                        .show();
            }
        } catch (Exception exception) {
            Timber.e(exception, "skeletonScreen showloading exception log");
        }
    }


}
