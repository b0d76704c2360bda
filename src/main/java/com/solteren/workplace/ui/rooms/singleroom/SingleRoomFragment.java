/*
 * Shows the details of one room, passed in as JSON through the fragment arguments, and relies on a
 * presenter to fill in the text, image and button through the setters below. onCreateView injects
 * the presenter, binds the views and attaches this fragment. setupView then decodes the room and
 * hands it to the presenter, and onDestroyView detaches. Shared app preferences decide whether the
 * back button is visible and record a carousel source. Closing finishes the activity and starts
 * the main activity.
 */
package com.solteren.workplace.ui.rooms.singleroom;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.solteren.workplace.R;
import com.solteren.workplace.data.network.model.FreeSpace;
import com.solteren.workplace.data.prefs.AppPreferencesHelper;
import com.solteren.workplace.di.component.ActivityComponent;
import com.solteren.workplace.ui.base.BaseActivity;
import com.solteren.workplace.ui.base.KeepStatusBarColorFragment;
import com.solteren.workplace.ui.main.MainActivity;
import com.solteren.workplace.ui.rooms.mainroomcontroller.MainRoomActivity;
import com.solteren.workplace.ui.signup.SignupActivity;
import com.google.gson.Gson;

import java.util.Objects;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public class SingleRoomFragment extends KeepStatusBarColorFragment implements SingleRoomMvpView {

    public static final String TAG = "SingleRoomFragment %s";
    /**
     * ROOM and SOURCE are the argument keys that newInstance writes and setupView reads back.
     */
    public static final String ROOM = "room";
    public static final String SOURCE = "source";
    @Inject
    public SingleRoomMvpPresenter<SingleRoomMvpView> presenter;
    /**
     * The bound view fields are nullable because unbinding clears them and the five detail views
     * are looked up as optional, so the setters check each view for null before using it.
     */
    @Nullable
    @BindView(R.id.roomImage)
    public ImageView roomImage;
    @Nullable
    @BindView(R.id.roomName)
    public TextView roomName;
    @Nullable
    @BindView(R.id.roomFloor)
    public TextView roomFloor;
    @Nullable
    @BindView(R.id.roomCapacity)
    public TextView roomCapacity;
    @Nullable
    @BindView(R.id.roomAmenities)
    public TextView roomAmenities;
    @Nullable
    @BindView(R.id.bookButton)
    public Button bookButton;
    @Nullable
    @BindView(R.id.backButton)
    public ImageButton backButton;

    /**
     * @param freeSpace room to show; stored as JSON in the fragment arguments
     * @param source    specifies the origin from which the data is being sent
     * @return a new instance of room based on the freeSpace supplied.
     */
    @NonNull
    public static SingleRoomFragment newInstance(FreeSpace freeSpace, String source) {
        Bundle args = new Bundle();
        SingleRoomFragment fragment = new SingleRoomFragment();
        // The room is stored as a Gson JSON string, so FreeSpace must round-trip through Gson for
        // setupView to rebuild the same values.
        args.putString(ROOM, new Gson().toJson(freeSpace));
        args.putString(SOURCE, source);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void setupView(View view) {
        Bundle bundle = getArguments();
        // Missing arguments or a missing room string leave nothing to show, so the screen closes
        // and the presenter never receives a room.
        if (bundle == null || bundle.getString(ROOM, null) == null) {
            close();
        } else {
            FreeSpace r = new Gson().fromJson(bundle.getString(ROOM),
                    FreeSpace.class
            );
            presenter.setRoom(r, bundle.getString(SOURCE));

            // Only the carousel source is recorded in preferences and runs the superclass
            // setupView, and other sources skip both steps.
            if (Objects.equals(bundle.getString(SOURCE), "carousel")) {
                AppPreferencesHelper.getInstance().setSource("carousel");
                super.setupView(view);
            }
        }
        // Inside MainRoomActivity the back button is hidden while a room is booked, and in any
        // other activity it is shown.
        if (getActivity() instanceof MainRoomActivity) {
            if (AppPreferencesHelper.getInstance().getIsRoomBooked()) {
                backButton.setVisibility(View.GONE);
            } else {
                backButton.setVisibility(View.VISIBLE);
            }
        } else {
            backButton.setVisibility(View.VISIBLE);

        }

    }

    @Override
    public void close() {
        // Navigation runs 100 milliseconds later through a Handler. The activity null check covers
        // a fragment that was detached during that delay, and any exception raised while switching
        // activities is only printed.
        new Handler().postDelayed(() -> {
            try {
                if (getActivity() != null) {
                    getActivity().finish();
                    startActivity(MainActivity.getStartIntent(getContext()));
                    getActivity().overridePendingTransition(R.anim.no_change, R.anim.slide_bottom);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, 100);
    }


    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(
                R.layout.fragment_single_room, container, false
        );
        view.bringToFront();
        // The stored item position is reset to 0 every time this view is created.
        AppPreferencesHelper.getInstance().setItemPosition(0);
        ActivityComponent component = getActivityComponent();
        // With no activity component, injection, binding and attaching are all skipped, which
        // leaves the presenter and the view fields null.
        if (component != null) {
            component.inject(this);
            setUnBinder(ButterKnife.bind(
                    this,
                    view
            ));
            presenter.onAttach(this);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        // The null check covers a fragment whose onCreateView never injected a presenter.
        if (presenter != null) {
            presenter.onDetach();
        }
        super.onDestroyView();
    }

    @Override
    public void openSignUpActivity() {
        try {
            startActivity(SignupActivity.getStartIntent(getContext()));
            if (getActivity() != null) {
                getActivity().finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void refreshRooms() {
        // Refreshing is passed to the host activity only when that activity is a BaseActivity, and
        // otherwise the call does nothing.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).refreshRooms();
        }
    }


    @Override
    public void setAmenities(String amenities) {
        if (roomAmenities != null) {
            roomAmenities.setText(amenities);
        }
    }

    @Override
    public void setButtonText(int resId, @Nullable String params) {
        // A non-null params value is inserted as a format argument. For a resource reading "Book
        // until %1$s" and params "10:30", the button shows "Book until 10:30". With null params
        // the resource text is used as it is.
        if (params != null) {
            if (bookButton != null) {
                bookButton.setText(getString(resId, params));
            }
        } else {
            if (bookButton != null) {
                bookButton.setText(resId);
            }
        }
    }

    @Override
    public void setCapacity(int capacity) {
        if (roomCapacity != null) {
            // The number is formatted with the locale from the current configuration, so the
            // digits follow that locale.
            roomCapacity.setText(
                    String.format(
                            getResources().getConfiguration().locale,
                            "%d",
                            capacity
                    )
            );
        }
    }

    @Override
    public void setFloorText(String floor) {
        if (roomFloor != null) {
            roomFloor.setText(getString(R.string.floor_number, floor));
        }
    }

    @Override
    public void setImage(String imageUrl) {
        if (roomImage != null) {
            // Glide loads the URL as a bitmap, center-crops it to the view and sets it into the
            // image view.
            Glide.with(getContext()).load(imageUrl).asBitmap()
                    .centerCrop().into(roomImage);
        }
    }

    @Override
    public void setRoomName(String name) {
        if (roomName != null) {
            roomName.setText(name);
        }
    }

    @Override
    public void showApiError(String message) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity(), R.style.WorkplaceDialogTheme);
        alertDialog.setTitle("Something went wrong");
        alertDialog.setMessage(message);
        // The dialog can't be dismissed with the back button or an outside touch. Only the OK
        // button, which has no listener, closes it.
        alertDialog.setCancelable(false);
        alertDialog.setPositiveButton(
                R.string.ok,
                null
        );
        alertDialog.create().show();
    }

}
