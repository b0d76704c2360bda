/*
 * Supplies the pages of the rooms pager. Position 0 is always the upcoming-meetings fragment.
 * Position 1 picks one of three fragments from shared preferences: the new-rooms list when that
 * flag is set; otherwise the single-room view of the current user's booked room, when the booking
 * flag is set and a booked room is stored; otherwise the room lists. The page count is whatever
 * the constructor receives.
 */
package com.solteren.workplace.ui.rooms.mainroomcontroller;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.solteren.workplace.data.network.model.FreeSpace;
import com.solteren.workplace.data.prefs.AppPreferencesHelper;
import com.solteren.workplace.ui.rooms.RoomListsFragment;
import com.solteren.workplace.ui.rooms.allnewrooms.AllNewRoomsFragment;
import com.solteren.workplace.ui.rooms.singleroom.SingleRoomFragment;
import com.solteren.workplace.ui.rooms.upcomingmeetings.UpcomingMeetingsFragment;

import timber.log.Timber;

public class MainRoomPagerAdapter extends FragmentPagerAdapter {

    /**
     * Page count reported to the pager; the one-argument constructor leaves it at 0, which gives
     * an empty pager.
     */
    public int count;


    public MainRoomPagerAdapter(FragmentManager fm, int count) {
        super(fm);
        this.count = count;
    }

    public MainRoomPagerAdapter(FragmentManager fm) {
        super(fm);
    }


    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;

        switch (position) {
            case 0:
                fragment = new UpcomingMeetingsFragment();
                break;
            case 1:

                // The new-rooms flag is checked first and wins over any stored booking.
                if (AppPreferencesHelper.getInstance().getNewRoomsDisplayed()) {
                    fragment = new AllNewRoomsFragment();
                } else {

                    // Read before the checks, but only the single-room branch uses it.
                    final FreeSpace freeSpace = AppPreferencesHelper.getInstance().getBookedRoom(AppPreferencesHelper.getInstance().getCurrentUserId());

                    String source = AppPreferencesHelper.getInstance().getSource();

                    // Needs both the booked flag and a stored room; with the flag set but no room,
                    // position 1 falls through to the room lists.
                    if (AppPreferencesHelper.getInstance().getIsRoomBooked() && AppPreferencesHelper.getInstance().getBookedRoom(AppPreferencesHelper.getInstance().getCurrentUserId()) != null) {

                        // Both try blocks only log the booking event id. The catch covers a lookup
                        // that throws, such as on a null booked room, and does not change which
                        // fragment is returned.
                        try {
                            Timber.d("booking id test here:: 1 %s",
                                    AppPreferencesHelper.getInstance()
                                    .getBookedRoom(
                                    AppPreferencesHelper.getInstance().getCurrentUserId())
                                            .getBookingEventId());
                        } catch (Exception ex) {
                            Timber.d("booking id test here:: 1 is null");
                        }

                        fragment = SingleRoomFragment.newInstance(freeSpace, source);
                    } else {

                        try {
                            Timber.d("booking id test here:: 2 %s",
                                    AppPreferencesHelper.getInstance()
                                    .getBookedRoom(
                                    AppPreferencesHelper.getInstance().getCurrentUserId())
                                            .getBookingEventId());
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            Timber.d("booking id test here:: 2 is null");
                        }

                        fragment = new RoomListsFragment();
                    }
                }

                break;
            default:
                // Any position other than 0 or 1 yields null.
                return null;
        }

        return fragment;
    }

    @Override
    public int getCount() {
        return count;
    }

}
