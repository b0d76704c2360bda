/*
 * Hosts the workplace info screen inside the tab base layout. onCreate inflates the info layout
 * into the dynamic content container, injects dependencies, binds views, attaches itself to the
 * presenter and asks it to fill the screen. The presenter answers through the display methods,
 * which set bound text views, load the manager photo with Glide and swap the adapter's list.
 * Resume logs the view and shows or hides the rotation schedule entry from preferences, and
 * destroy detaches the presenter. Back press returns to the main screen when the fragment back
 * stack is empty.
 */
package com.solteren.workplace.ui.workplaceinfo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.activeandroid.Cache;
import com.bumptech.glide.Glide;
import com.solteren.workplace.R;
import com.solteren.workplace.data.network.model.WorkplaceInfoResponse;
import com.solteren.workplace.data.prefs.AppPreferencesHelper;
import com.solteren.workplace.di.component.ActivityComponent;
import com.solteren.workplace.ui.custom.RoundedImageView;
import com.solteren.workplace.ui.main.MainActivity;
import com.solteren.workplace.ui.tabs.TabBaseActivity;
import com.google.android.material.appbar.AppBarLayout;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import javax.inject.Inject;

public class WorkplaceSupportActivity extends TabBaseActivity implements WorkplaceInfoMvpView,
        WorkplaceInfoAdapter.Callback {

    /**
     * Bound views are filled by ButterKnife.bind in onCreate, which runs only when an activity
     * component is available.
     */
    @Nullable
    @BindView(R.id.workplace_location)
    public TextView mWorkplaceLocation;

    @Nullable
    @BindView(R.id.workplace_recycler_view)
    public RecyclerView mRecyclerView;
    @Nullable
    @BindView(R.id.workplace_manager_title)
    public TextView mWorkplaceManagerTitle;

    @Nullable
    @BindView(R.id.workplace_manager_email)
    public TextView mWorkplaceManagerEmail;

    @Nullable
    @BindView(R.id.workplace_location_top)
    public TextView mWorkplaceLocationTop;

    @Nullable
    @BindView(R.id.workplace_manager_image)
    public RoundedImageView mWorkplaceManagerImage;

    @Nullable
    @BindView(R.id.workplace_complete_location)
    public TextView mWorkplaceCompleteLocation;

    @Nullable
    @BindView(R.id.workplace_info_scrollview)
    public NestedScrollView mNestedScrollview;
    @Nullable
    @BindView(R.id.app_bar_layout)
    public AppBarLayout appBarLayout;

    @Nullable
    @BindView(R.id.view_rotation_schedule)
    public LinearLayout viewRotationSchedule;

    @BindView(R.id.dynamicContent)
    @Nullable
    public LinearLayout mDynamicContent;


    public String interactiveUrl="";

    @Inject
    public WorkplaceInfoMvpPresenter<WorkplaceInfoMvpView> presenter;

    @Inject
    public WorkplaceInfoAdapter workplaceInfoAdapter;

    /**
     * Injected, but onCreate replaces it with a NonScrollingLayoutManager before the RecyclerView
     * receives it.
     */
    @Inject
    public LinearLayoutManager layoutManager;


    /**
     * Builds an explicit intent that targets this activity; the reference only holds the intent
     * until it is returned.
     */
    public static Intent getStartIntent(Context context) {
        AtomicReference<Intent> intent = new AtomicReference<>(new Intent(context, WorkplaceSupportActivity.class));

        return intent.get();
    }

    @Override
    public void displayWorkplaceCompleteLocation(String workplaceCompleteLocation) {
        mWorkplaceCompleteLocation.setText(workplaceCompleteLocation);
    }

    @Override
    public void displayWorkplaceInformation(List<WorkplaceInfoResponse.WorkplaceInformation> workplaceInformations) {

        WorkplaceInfoAdapter adapter = workplaceInfoAdapter;

        // The adapter takes the list by reference and rebinds every row. The presenter passes only
        // non-null lists.
        adapter.mWorkplaceInfoResponseList = workplaceInformations;
        adapter.notifyDataSetChanged();

    }

    @Override
    public void displayWorkplaceLocation(String workplaceLocation) {
        mWorkplaceLocation.setText(workplaceLocation);
        // The same text fills the body label and the header label whose fade the scroll listener
        // controls.
        mWorkplaceLocationTop.setText(workplaceLocation);
    }

    @Override
    public void displayWorkplaceManagerEmail(String workplaceManagerEmail) {
        mWorkplaceManagerEmail.setText(workplaceManagerEmail);
    }

    @Override
    public void displayWorkplaceManagerPicture(String workplaceManagerPhoto) {
        // Glide ties the load to this activity's lifecycle and center-crops the bitmap into the
        // rounded view.
        Glide.with(this)
                .load(workplaceManagerPhoto)
                .asBitmap()
                .centerCrop()
                .into(mWorkplaceManagerImage);
    }

    @Override
    public void displayWorkplaceManagerTitle(String workplaceManagerTitle) {
        mWorkplaceManagerTitle.setText(workplaceManagerTitle);
    }


    /**
     * Handle back click of device.
     */
    @Override
    public void onBackPressed() {
        // Return to the main screen
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            // With no fragments stacked, back leaves for the main screen instead of the previous
            // activity. Zero animation ids suppress the transition.
            startActivity(MainActivity.getStartIntent(this));
            finish();

            // Make sure we don't transition to the previous activity
            overridePendingTransition(0, 0);
        } else {
            // Otherwise back only pops the top fragment and the activity stays.
            getSupportFragmentManager().popBackStack();
        }
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Looked up directly because ButterKnife binding comes later. The fragment layout must be
        // added here first so its views exist when binding runs.
        mDynamicContent = findViewById(R.id.dynamicContent);
        LinearLayout mbottomNavBar = findViewById(R.id.bottomNavBar);


        View view = getLayoutInflater().inflate(R.layout.fragment_workplace_info, null);
        mDynamicContent.addView(view);

        AppPreferencesHelper.getInstance().setItemPosition(0);

        RadioButton myOtherRadioButton = findViewById(R.id.help_nav);
        // Marks the help tab as active by giving it the active drawable on top.
        myOtherRadioButton.setCompoundDrawablesWithIntrinsicBounds(0,  R.drawable.ic_help_active, 0, 0);

        ActivityComponent component = getActivityComponent();
        if (null != component) {
            // Injection comes before attach, because the presenter and the adapter both come from
            // the component.
            component.inject(this);

            setUnBinder(ButterKnife.bind(this));

            // The presenter must be attached before onViewPrepared, which calls back into this
            // view.
            presenter.onAttach(WorkplaceSupportActivity.this);
            workplaceInfoAdapter.mCallback = this;
            // The manager email opens the member's support requests.
            mWorkplaceManagerEmail.setOnClickListener(v -> presenter.openZendeskRequest(this));


        }

        // Turning off vertical scrolling in the list leaves scrolling to the NestedScrollView, so
        // the list and the header above it move together.
        layoutManager = new NonScrollingLayoutManager(this, Cache.getContext());

        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(workplaceInfoAdapter);


        // Create the title alpha based on the scroll
        mNestedScrollview.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (view1, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // The threshold is 80% of the app bar height. For a 200 px app bar, the top label
            // fades in once scrollY passes 160 and fades out at 160 or less.
            if (scrollY > (appBarLayout.getMeasuredHeight() * 0.80)) {
                mWorkplaceLocationTop.animate().alpha(1).setDuration(100L);
            } else {
                mWorkplaceLocationTop.animate().alpha(0).setDuration(100L);
            }
        });

        // Runs last, so the bound views, adapter and layout manager are ready before cached data
        // is painted.
        presenter.onViewPrepared();

        // Set the status bar color to white
        Window window = getWindow();
        if (window != null) {
            int uiFlags = window.getStatusBarColor();
            // The status bar is set to the white color resource each time the activity is created.
            window.setStatusBarColor(ContextCompat.getColor(this,R.color.white));
        }
    }

    @Override
    public void onDestroy() {
        // Detach comes before super so the presenter stops reaching this view before teardown.
        presenter.onDetach();
        super.onDestroy();
    }


    @Override
    public void onResume() {
        super.onResume();
        // The presenter logs the screen view, so each return to this screen adds another event.
        presenter.onVisible();

        // The rotation schedule entry appears only when the office schedule is enabled and the
        // cohort is non-null and non-empty. The null check comes first so isEmpty never runs on
        // null.
        if (AppPreferencesHelper.getInstance().getOfficeScheduleEnabled() && AppPreferencesHelper.getInstance().getCohort() != null &&
                !AppPreferencesHelper.getInstance().getCohort().isEmpty()) {
            viewRotationSchedule.setVisibility(View.VISIBLE);
        } else {
            viewRotationSchedule.setVisibility(View.GONE);
        }
        interactiveUrl = "https://interactive.example/";

    }

    @Override
    public void onRepoEmptyViewRetryClick() {

    }

    public void enableManagerEmail() {
        mWorkplaceManagerEmail.setEnabled(true);
    }

    public static void onRotationScheduleClick() {
    }

    public static void onViewDistributionClick() {
    }
}
