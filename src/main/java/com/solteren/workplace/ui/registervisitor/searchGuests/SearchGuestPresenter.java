/*
 * Loads the current user's registered guests into the view and checks whether an email belongs to
 * a member. Both calls run on the io scheduler, deliver on the ui scheduler, and are held in the
 * base composite disposable. isMember(email) clears member, marks memberCheck started and returns
 * before any answer arrives; the answer later sets member and marks the check answered, so callers
 * read the result inside an action given to whenMemberChecked, or from isMember() afterwards.
 * Errors that carry a body show its clientMessage, and a 401 also logs the user out.
 */
package com.solteren.workplace.ui.registervisitor.searchGuests;

import com.androidnetworking.error.ANError;
import com.solteren.workplace.data.DataManager;
import com.solteren.workplace.data.prefs.AppPreferencesHelper;
import com.solteren.workplace.ui.base.BasePresenter;
import com.solteren.workplace.ui.registervisitor.MemberCheck;
import com.solteren.workplace.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Objects;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class SearchGuestPresenter<V extends SearchGuestMvpView> extends BasePresenter<V> implements SearchGuestMvpPresenter<V> {

    /**
     * Latest lookup answer; it is reset to false by each new lookup and by whenMemberChecked when
     * no lookup is pending.
     */
    public boolean member = false;

    /** The look-up this choice started, and the choice that waits for it. */
    private final MemberCheck memberCheck = new MemberCheck();

    @Inject
    public SearchGuestPresenter(DataManager dataManager,
                         SchedulerProvider schedulerProvider,
                         CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void getErrorType(int tag, ANError error) {
        // A 401 logs the user out before the body is parsed. If the body is not JSON, jsonObject
        // stays null and the raw body is shown. If it is JSON but has no clientMessage, jsonObject
        // is set, so nothing is shown. Errors without a body go to the base handleApiError.
        if (error != null && error.getErrorBody() != null) {
            JSONObject jsonObject = null;
            try {
                if (error.getErrorCode() == 401) {
                    getDataManager().setUserAsLoggedOut();
                }
                jsonObject = new JSONObject(error.getErrorBody());
                Timber.d("error condition for register is z11 : %s", jsonObject.get("clientMessage"));
                getMvpView().showApiError(jsonObject.getString("clientMessage"));

            } catch (JSONException e) {
                if (jsonObject == null)
                    getMvpView().showApiError(error.getErrorBody());
                e.printStackTrace();
            }
        } else {
            handleApiError(error);
        }
    }

    /**
     * Returns member as it stands now, false, as the lookup has only started. The response
     * updates member later, on the ui scheduler, and then runs the choice that waits for it.
     */
    @Override
    public boolean isMember(String email) {
        // Cleared first, so a previous email's answer is not read while this lookup runs.
        member = false;
        memberCheck.started();

        getCompositeDisposable().add(getDataManager()
                .getGuestValidationApiCall(getDataManager().getWorkplacePropertyId(), email)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(guestValidation -> {
                            member = guestValidation.getIsMember();
                            Timber.d("isMember value :%s", member);
                            memberCheck.answered();
                        }
                        , throwable -> {
                            // When the view is gone, this returns before the check is marked
                            // answered, so an action waiting on it does not run.
                            if (!isViewAttached()) {
                                return;
                            }
                            Timber.d("isMember value fail :%s", member);
                            // Failures other than ANError show nothing, but still mark the check
                            // answered with member false.
                            if (throwable instanceof ANError) {
                                ANError anError = (ANError) throwable;
                                Timber.d("it is ERROR in isMember :%s", anError.getErrorCode());
                                getErrorType(anError.getErrorCode(), anError);
                            }
                            memberCheck.answered();
                        }));
        return member;
    }

    @Override
    public void whenMemberChecked(Runnable action) {
        // No lookup runs for this choice: an empty email belongs to no member.
        if (!memberCheck.isPending()) {
            member = false;
        }
        memberCheck.whenAnswered(action);
    }

    @Override
    public void onViewPrepared() {

        // Only a failure hides the loading indicator here.
        if (getMvpView() != null) {
            getMvpView().showLoading();
        }
        getCompositeDisposable().add(getDataManager()
                .getRegisterGuestListApiCall(AppPreferencesHelper.getInstance().getCurrentUserId())
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(registerGuestList -> {
                            // A null response or a null guest list sends nothing to the view.
                            if (registerGuestList != null) {
                                if (registerGuestList.getGuests() != null) {
                                    Timber.d("registerGuestList.getGuests() : %s",registerGuestList.getGuests());

                                    Objects.requireNonNull(getMvpView()).updateGuestList(registerGuestList.getGuests());
                                }
                            }
                        }

                        ,
                        throwable -> {
                            if (!isViewAttached()) {
                                return;
                            }
                            Timber.d("past guest list error before hide loading");
                            Timber.tag("searchPresenterError").d("Search guest List Presenter onViewPrepared getRegisterGuestListApiCall Error");
                            Objects.requireNonNull(getMvpView()).hideLoading();
                            Timber.d("Eventlist Presenter onViewPrepared getEventListApiCall Error");

                            // Only ANError failures go to handleApiError; other failures just hide
                            // loading.
                            if (throwable instanceof ANError) {
                                ANError anError = (ANError) throwable;
                                Timber.d("it is ERROR in getEventListApiCall in onViewPrepared  in eventlistpresenter:%s", anError.getErrorDetail());
                                handleApiError(anError);
                            }
                        }));
    }

    @Override
    public boolean isMember() {
        // Reads the stored value without starting a lookup.
        Timber.d("isMember final value : %s",member);
        return member;
    }
}
