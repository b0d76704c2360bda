/*
 * Supplies one RoomListFragment page per RoomList, with the page count taken from the rooms list.
 * instantiateItem records live pages in shownPages and destroyItem removes them. This lets
 * setRooms tell the live pages to reload after the data is swapped.
 */
package com.solteren.workplace.ui.rooms;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.solteren.workplace.data.network.model.RoomList;
import com.solteren.workplace.ui.rooms.roomlist.RoomListFragment;

import java.util.List;

public class RoomListsPagerAdapter extends FragmentStatePagerAdapter {

    public List<RoomList> rooms;

    private final SparseArray<Fragment> shownPages = new SparseArray<>();

    public RoomListsPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        // A null list means zero pages.
        return rooms != null ? rooms.size() : 0;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // A page receives only its position and fetches its own rooms.
        return RoomListFragment.newInstance(position);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        shownPages.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        shownPages.remove(position);
        super.destroyItem(container, position, object);
    }

    public void setRooms(List<RoomList> rooms) {
        this.rooms = rooms;
        // The pager is notified first, so it recounts pages before the live pages reload.
        notifyDataSetChanged();
        int count = getCount();

        int i = 0;
        while (i < count) {
            // Only pages currently instantiated by the pager are refreshed here.
            Fragment fragment = shownPages.get(i);
            if (fragment instanceof RoomListFragment) {
                RoomListFragment roomListFragment = (RoomListFragment) fragment;
                roomListFragment.getRooms();
            }
            ++i;
        }

    }


}
