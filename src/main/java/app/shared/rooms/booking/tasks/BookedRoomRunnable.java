package app.shared.rooms.booking.tasks;

import com.solteren.workplace.data.prefs.AppPreferencesHelper;

/**
 * Posted by the meetings tab right after it opens the rooms screen while a room is booked: points
 * that screen at its BOOK tab (position 1), where the booked room is shown.
 */
public final class BookedRoomRunnable implements Runnable {

    /**
     * One shared instance serves every post, since the runnable holds no state.
     */
    public static final BookedRoomRunnable INSTANCE = new BookedRoomRunnable();

    private BookedRoomRunnable() {
    }

    @Override
    public void run() {
        // 1 is the BOOK tab. Only the stored preference changes here.
        AppPreferencesHelper.getInstance().setSelectedRoomsTabPosition(1);
    }
}
