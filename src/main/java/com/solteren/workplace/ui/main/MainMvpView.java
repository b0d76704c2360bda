/*
 * Lists what the main screen's presenter can ask of its view: navigation to other screens, updates
 * to the title, rooms, events and profile picture, and user messages such as toasts, errors and
 * the daily screener warning.
 */
package com.solteren.workplace.ui.main;

import androidx.annotation.StringRes;

import com.solteren.workplace.data.network.model.AllRSVPEvents;
import com.solteren.workplace.data.network.model.EventListResponse;
import com.solteren.workplace.data.network.model.FreeSpace;
import com.solteren.workplace.ui.base.MvpView;

import java.util.List;

public interface MainMvpView extends MvpView {

    void updateUserProfilePic(String url);

    void openLoginActivity();

    void openSignUpActivity();

    void showWorkplaceInfoFragment();

    void openRegisterVisitorActivity();

    void showProfileFragment();

    void setTitle(String title);

    void showViewAll(boolean showViewMore);

    void setRooms(List<FreeSpace> freeSpaces);

    void showWelcomeText(@StringRes int greeting, String name);

    void updateRSVP(List<AllRSVPEvents.Event> events);

    void onUserLoggedOut();

    void showEventRegisterProgressToast();

    void showEventCancelProgressToast();

    void openMyRoomEventActivity();

    /**
     * Takes a list position, so it must match the index the view used when it showed the events.
     */
    void rsvpEventViews(int position);

    void updateRepo(List<EventListResponse.Repo> list);

    void dailyScreenerWarning();

    void showApiError(String apiError);

}
