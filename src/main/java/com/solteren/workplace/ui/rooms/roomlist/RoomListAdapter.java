/*
 * Feeds a RecyclerView with the rooms on a floor, showing one row per room or a single empty-floor
 * placeholder. getItemCount and getItemViewType choose between row and placeholder from the same
 * list. onCreateViewHolder inflates the matching layout, and onBindViewHolder hands the position
 * to the holder, whose onBind reads the list directly. setRooms swaps the list's contents in place
 * and asks for a full rebind. Tapping a row records "see all screen" as the source and opens the
 * room through the hosting BaseActivity.
 */
package com.solteren.workplace.ui.rooms.roomlist;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.solteren.workplace.R;
import com.solteren.workplace.data.network.model.FreeSpace;
import com.solteren.workplace.data.prefs.AppPreferencesHelper;
import com.solteren.workplace.ui.base.BaseActivity;
import com.solteren.workplace.ui.base.BaseViewHolder;
import com.solteren.workplace.utils.DateTimeUtils;
import com.solteren.workplace.utils.StringUtils;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class RoomListAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    public static final int VIEW_TYPE_EMPTY = 0;
    public static final int VIEW_TYPE_NORMAL = 1;

    /**
     * This is the same list object the constructor received; setRooms mutates it rather than
     * replacing the reference, so the caller's list changes too.
     */
    public List<FreeSpace> mRoomResponseList;

    @Nullable
    @BindView(R.id.main_room_pager_tab_layout)
    public TabLayout tabLayout;

    public RoomListAdapter(List<FreeSpace> freeSpaceList) {
        mRoomResponseList = freeSpaceList;
    }

    @Override
    public int getItemCount() {
        // A null list counts as no items at all, while an empty list yields one item so the
        // placeholder can be shown.
        if (mRoomResponseList == null) return 0;
        if (mRoomResponseList.isEmpty()) return 1;
        return mRoomResponseList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on whether the list has entries and never on position, so every
        // item of one list shares a type.
        if (mRoomResponseList != null && mRoomResponseList.size() > 0)
            return VIEW_TYPE_NORMAL;
        else
            return VIEW_TYPE_EMPTY;
    }

    /**
     * Rooms replace the shown ones, so a refresh of the same floor shows each room once.
     * The list given to the constructor must not be null.
     */
    public void setRooms(@NonNull List<FreeSpace> rooms) {
        // Clearing and then adding keeps the same list instance. notifyDataSetChanged rebinds
        // every visible item, which also switches between the placeholder and the rows.
        mRoomResponseList.clear();
        mRoomResponseList.addAll(rooms);
        notifyDataSetChanged();
    }

    @NotNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case VIEW_TYPE_NORMAL:
                return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_room_view, parent, false));
            case VIEW_TYPE_EMPTY:
                // Skeleton layout when more than one item is counted, otherwise the empty floor layout
                if (getItemCount() > 1) {
                    return new RoomListAdapter.EmptyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_skeleton_roomlist, parent, false));
                } else {
                    return new RoomListAdapter.EmptyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_empty_floor_view, parent, false));
                }
            // Any view type other than the two constants falls back to the skeleton layout.
            default:
                return new RoomListAdapter.EmptyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_skeleton_roomlist, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NotNull BaseViewHolder holder, int position) {
        holder.onBind(position);
    }

    public class ViewHolder extends BaseViewHolder {
        @Nullable
        @BindView(R.id.cover_image_view)
        public ImageView coverImageView;
        @Nullable
        @BindView(R.id.title_text_view)
        public TextView titleTextView;
        @Nullable
        @BindView(R.id.floor_text_view)
        public TextView floorTextView;
        @Nullable
        @BindView(R.id.availability_text_view)
        public TextView availabilityTextView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindContent() {
            // Resets the image, title and availability text to empty.
            coverImageView.setImageDrawable(null);
            titleTextView.setText("");
            availabilityTextView.setText("");

        }

        @Override
        public void onBind(int position) {
            super.onBind(position);

            // Reads straight from the adapter's list, so the position must be within its current
            // size; this holds for the normal type, because getItemCount then returns the list
            // size.
            final FreeSpace room = mRoomResponseList.get(position);
            if (room != null) {
                // Each field is optional: a null image, name or floor skips setting that view.
                if (room.getImage() != null) {
                    Glide.with(itemView.getContext())
                            .load(room.getImage())
                            .asBitmap()
                            .centerCrop()
                            .into(coverImageView);
                }
                if (room.getName() != null) {
                    titleTextView.setText(room.getName());
                }
                // The floor number goes through StringUtils.ordinal and is placed into the
                // floor_number string resource.
                if (room.getFloor() != null) {
                    floorTextView.setText(floorTextView.getResources()
                        .getString(R.string.floor_number,
                      StringUtils.ordinal(room.getFloor())));
                }
                // Pick the "available until" time from how long the room stays free
                // and whether the next slot time extension is enabled
                String availableUntil =
                        AppPreferencesHelper.getInstance().getRoomNextSlotTimeExtedned() ? !room.getStartedAt().isEmpty() && !DateTimeUtils.isRoomAvailableForMoreThanSixtyMinutes(room.getStartedAt()) ?
                                !room.getStartedAt().isEmpty() && !DateTimeUtils.isRoomAvailableForMoreThanThirtyMinutes(room.getStartedAt()) ?
                                        availabilityTextView.getResources()
                                                .getString(R.string.available_until, DateTimeUtils.getNewBookUntilTime() + " " + DateTimeUtils.timeZoneAdditionBookedUntil()) :
                                        availabilityTextView.getResources()
                                                .getString(R.string.available_until, DateTimeUtils.getExtendedBookUntilTime() + " " + DateTimeUtils.timeZoneAdditionBookedUntil()) :
                                availabilityTextView.getResources()
                                        .getString(R.string.available_until, DateTimeUtils.getBookUntilTime() + " " + DateTimeUtils.timeZoneAdditionBookedUntil()) :
                                !room.getStartedAt().isEmpty() && !DateTimeUtils.isRoomAvailableForMoreThanThirtyMinutes(room.getStartedAt()) ?
                                        availabilityTextView.getResources()
                                                .getString(R.string.available_until, DateTimeUtils.getNewBookUntilTime() + " " + DateTimeUtils.timeZoneAdditionBookedUntil()) :
                                        availabilityTextView.getResources()
                                                .getString(R.string.available_until, DateTimeUtils.getBookUntilTime() + " " + DateTimeUtils.timeZoneAdditionBookedUntil());

                // The time shown comes from one of three getters. With the extension preference
                // on, an empty startedAt or a true sixty-minute check gives getBookUntilTime;
                // otherwise a false thirty-minute check gives getNewBookUntilTime and a true one
                // gives getExtendedBookUntilTime. With the preference off, a non-empty startedAt
                // with a false thirty-minute check gives getNewBookUntilTime, and anything else
                // gives getBookUntilTime. For example, preference on, sixty-minute check false and
                // thirty-minute check true picks the extended time. getStartedAt must not return
                // null, since isEmpty is called on it.
                availabilityTextView.setText(availableUntil);
            }
            // The listener captures this position's room. It acts only when the view's context is
            // a BaseActivity, and it stores the source before opening the room view.
            itemView.setOnClickListener(v -> {
                if (v.getContext() instanceof BaseActivity) {
                    AppPreferencesHelper.getInstance().setSource("see all screen");
                    ((BaseActivity) v.getContext()).openRoomView(room, "see all screen");
                }
            });
        }
    }

    public class EmptyViewHolder extends BaseViewHolder {
        @Nullable
        @BindView(R.id.empty_floor_view)
        public ConstraintLayout mEmptyFloorView;

        public EmptyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Handler() uses the looper of the thread that runs the constructor, so the
            // placeholder becomes visible 100 ms later on that thread. The runnable dereferences
            // mEmptyFloorView, so the inflated layout needs the empty_floor_view id.
            new Handler().postDelayed(() -> mEmptyFloorView.setVisibility(View.VISIBLE), 100);
        }

        @Override
        public void bindContent() {
        }
    }

}
