/*
 * Hosts the workplace info screen inside another screen. onCreateView inflates the layout and,
 * when an activity component exists, injects the presenter, layout manager and topic adapter,
 * attaches this view to the presenter and registers itself as the adapter's callback. setUp then
 * looks up the header views, wires the topic list and the email tap, and asks the presenter to
 * load. The presenter answers through the display methods, which fill the labels, the picture and
 * the topic list. onResume reports that the screen is visible and onDestroyView detaches, so setUp
 * depends on onCreateView having injected the presenter and adapter first.
 */
package com.solteren.workplace.ui.workplaceinfo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.solteren.workplace.R;
import com.solteren.workplace.data.network.model.WorkplaceInfoResponse;
import com.solteren.workplace.di.component.ActivityComponent;
import com.solteren.workplace.ui.base.BaseFragment;

import java.util.List;

import javax.inject.Inject;

/**
 * The workplace info (help) screen as a fragment over the main screen: the same presenter, adapter
 * and layout as WorkplaceSupportActivity.
 */
public class WorkplaceInfoFragment extends BaseFragment implements WorkplaceInfoMvpView,
        WorkplaceInfoAdapter.Callback {

    public static final String TAG = "WorkplaceInfoFragment";

    @Inject
    public WorkplaceInfoMvpPresenter<WorkplaceInfoMvpView> mPresenter;

    /**
     * Set by injection, but setUp assigns a NonScrollingLayoutManager to this field before the
     * list gets a manager, and the list uses that one.
     */
    @Inject
    public LinearLayoutManager mLayoutManager;

    @Inject
    public WorkplaceInfoAdapter mWorkplaceInfoAdapter;

    /**
     * These header views stay null until setUp looks them up, so the display methods below may
     * only run after setUp.
     */
    public TextView mWorkplaceLocation;
    public TextView mWorkplaceLocationTop;
    public TextView mWorkplaceCompleteLocation;
    public TextView mWorkplaceManagerTitle;
    public TextView mWorkplaceManagerEmail;
    public ImageView mWorkplaceManagerImage;

    public static WorkplaceInfoFragment newInstance() {
        return new WorkplaceInfoFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_workplace_info, container, false);
        ActivityComponent component = getActivityComponent();
        // Without a component nothing is injected and the presenter and adapter stay null. The
        // adapter callback lets a retry tap in the list reach onRepoEmptyViewRetryClick.
        if (component != null) {
            component.inject(this);
            mPresenter.onAttach(this);
            mWorkplaceInfoAdapter.mCallback = this;
        }
        return view;
    }

    @Override
    public void setUp(View view) {
        mWorkplaceLocation = view.findViewById(R.id.workplace_location);
        mWorkplaceLocationTop = view.findViewById(R.id.workplace_location_top);
        mWorkplaceCompleteLocation = view.findViewById(R.id.workplace_complete_location);
        mWorkplaceManagerTitle = view.findViewById(R.id.workplace_manager_title);
        mWorkplaceManagerEmail = view.findViewById(R.id.workplace_manager_email);
        mWorkplaceManagerImage = view.findViewById(R.id.workplace_manager_image);

        // The outer scroll view scrolls; the list lays out every topic.
        RecyclerView recyclerView = view.findViewById(R.id.workplace_recycler_view);
        mLayoutManager = new NonScrollingLayoutManager(null, getContext());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mWorkplaceInfoAdapter);

        // A support request goes to the workplace team the manager email stands for.
        mWorkplaceManagerEmail.setOnClickListener(v -> mPresenter.openZendeskRequest(getActivity()));

        // Loading starts only after the views and the list are wired, because the presenter's
        // answers write straight into them.
        mPresenter.onViewPrepared();
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.onVisible();
    }

    @Override
    public void onDestroyView() {
        // The presenter lets go of this view before super tears the layout down.
        mPresenter.onDetach();
        super.onDestroyView();
    }

    @Override
    public void displayWorkplaceManagerPicture(String workplaceManagerPhoto) {
        // Loads the photo as a bitmap and crops it to fill the image view; Glide.with(this) ties
        // the request to this fragment's lifecycle.
        Glide.with(this).load(workplaceManagerPhoto).asBitmap().centerCrop().into(mWorkplaceManagerImage);
    }

    @Override
    public void displayWorkplaceManagerTitle(String workplaceManagerTitle) {
        mWorkplaceManagerTitle.setText(workplaceManagerTitle);
    }

    @Override
    public void displayWorkplaceManagerEmail(String workplaceManagerEmail) {
        mWorkplaceManagerEmail.setText(workplaceManagerEmail);
    }

    @Override
    public void displayWorkplaceLocation(String workplaceLocation) {
        mWorkplaceLocation.setText(workplaceLocation);
        // The same location text fills both the main label and the top label.
        mWorkplaceLocationTop.setText(workplaceLocation);
    }

    @Override
    public void displayWorkplaceCompleteLocation(String workplaceCompleteLocation) {
        mWorkplaceCompleteLocation.setText(workplaceCompleteLocation);
    }

    @Override
    public void displayWorkplaceInformation(List<WorkplaceInfoResponse.WorkplaceInformation> workplaceInformations) {
        // The adapter keeps the caller's list by reference rather than a copy, and
        // notifyDataSetChanged redraws every row, so a later change to that list shows on the next
        // redraw.
        mWorkplaceInfoAdapter.mWorkplaceInfoResponseList = workplaceInformations;
        mWorkplaceInfoAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRepoEmptyViewRetryClick() {
        // A retry from the adapter's empty view reruns the same load that setUp started.
        mPresenter.onViewPrepared();
    }
}
