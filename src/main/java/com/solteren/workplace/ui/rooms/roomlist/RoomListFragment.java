/*
 * Shows the rooms of one floor in a vertical list. newInstance stores the floor in the arguments,
 * and onCreateView injects the presenter, adapter and layout manager, binds the views and attaches
 * the presenter. setupViews wires up the RecyclerView and asks the presenter for that floor's
 * rooms, and the presenter answers through updateRoom. onDestroyView detaches the presenter.
 */
package com.solteren.workplace.ui.rooms.roomlist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solteren.workplace.R;
import com.solteren.workplace.data.network.model.FreeSpace;
import com.solteren.workplace.di.component.ActivityComponent;
import com.solteren.workplace.ui.base.BaseFragment;

import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public class RoomListFragment extends BaseFragment implements RoomListMvpView {

    public static final String TAG = "RoomListFragment";
    public static final String FLOOR = "Floor";
    /**
     * -1 means no floor was given; getRooms keeps this value when the arguments lack the key.
     */
    public int floor = -1;

    @Inject
    public RoomListMvpPresenter<RoomListMvpView> presenter;

    @Inject
    public RoomListAdapter roomListAdapter;

    @Inject
    public LinearLayoutManager layoutManager;

    @Nullable
    @BindView(R.id.room_recycler_view)
    public RecyclerView mRecyclerView;

    @NonNull
    public static RoomListFragment newInstance(int floor) {
        Bundle bundle = new Bundle();
        RoomListFragment fragment = new RoomListFragment();
        bundle.putInt(FLOOR, floor);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_room_list, container, false);
        ActivityComponent component = getActivityComponent();
        // Without an activity component, nothing is injected or bound and the presenter is not
        // attached, so the injected fields stay null.
        if (component != null) {
            component.inject(this);
            setUnBinder(ButterKnife.bind(this, view));
            presenter.onAttach(this);
        }
        return view;
    }

    @Override
    public void setupViews(View view) {
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        // Uses the injected adapter and layout manager, so this needs the injection in
        // onCreateView to have run.
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(roomListAdapter);
        getRooms();
    }

    public void getRooms() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            floor = bundle.getInt(FLOOR, -1);
        }
        // Skips the request when injection did not happen, so the call does not dereference a null
        // presenter.
        if (presenter != null) {
            presenter.getRoomDataForFloor(floor);
        }
    }

    @Override
    public void onDestroyView() {
        // Detaches the presenter before the base class tears down the view.
        presenter.onDetach();
        super.onDestroyView();
    }

    @Override
    public void updateRoom(@NonNull List<FreeSpace> mRoomResponseList) {
        // Replaces the adapter's list, so a refresh shows each room once.
        roomListAdapter.setRooms(mRoomResponseList);
    }

}
