package com.solteren.workplace.ui.registervisitor.addGuests;

import com.androidnetworking.error.ANError;
import com.solteren.workplace.data.DataManager;
import com.solteren.workplace.ui.base.BasePresenter;
import com.solteren.workplace.ui.registervisitor.MemberCheck;
import com.solteren.workplace.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class AddGuestPresenter<V extends AddGuestMvpView> extends BasePresenter<V> implements AddGuestMvpPresenter<V> {

    /**
     * Set to false when a lookup starts, or when a save runs without one, and overwritten only by
     * a successful lookup.
     */
    public boolean lastMemberResult = false;

    /** The look-up this save started, and the save that waits for it. */
    private final MemberCheck memberCheck = new MemberCheck();

    @Inject
    public AddGuestPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void getErrorType(int errorCode, ANError anError) {
        if (anError != null && anError.getErrorBody() != null) {
            JSONObject jsonObject = null;
            try {
                // A 401 marks the user as logged out before the body is read.
                if (anError.getErrorCode() == 401)
                    getDataManager().setUserAsLoggedOut();
                jsonObject = new JSONObject(anError.getErrorBody());
                // Reading "clientMessage" throws JSONException when the key is absent.
                Timber.d("error condition for register is z11 : %s", jsonObject.get("clientMessage"));
                getMvpView().showApiError(jsonObject.getString("clientMessage"));
            } catch (JSONException jSONException) {
                // A body that is not JSON is shown raw. A parsed body without "clientMessage"
                // shows nothing.
                if (jsonObject == null)
                    getMvpView().showApiError(anError.getErrorBody());
                jSONException.printStackTrace();

            }

        } else
            handleApiError(anError);
    }

    @Override
    public boolean isMember(String existingEmail) {
        lastMemberResult = false;
        memberCheck.started();
        // The request runs on the io scheduler and the result is delivered on the ui scheduler.
        // Adding it to the composite disposable lets it be cancelled along with the presenter's
        // other work.
        getCompositeDisposable().add(getDataManager().getGuestValidationApiCall(getDataManager().getWorkplacePropertyId(), existingEmail)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(validationMember -> {
                            lastMemberResult = validationMember.getIsMember();
                            Timber.d("isMember value :%s", lastMemberResult);
                            memberCheck.answered();
                        },
                        throwable -> {
                            // Drops the error if the view has detached, so no UI call hits a
                            // missing view.
                            if (!isViewAttached())
                                return;

                            Timber.d("isMember value fail :%s", lastMemberResult);
                            if (throwable instanceof ANError) {
                                ANError anError = (ANError) throwable;
                                Timber.d("it is ERROR in isMember :%s", anError.getErrorCode());
                                getErrorType(anError.getErrorCode(), anError);
                            }
                            memberCheck.answered();

                        }));
        // Returns before the request completes, so the value returned is false; the answer reaches
        // the save through whenMemberChecked.
        return lastMemberResult;
    }

    @Override
    public void whenMemberChecked(Runnable action) {
        // No lookup runs for this save: an empty email belongs to no member.
        if (!memberCheck.isPending()) {
            lastMemberResult = false;
        }
        memberCheck.whenAnswered(action);
    }

    @Override
    public boolean isMember() {
        Timber.d("isMember final value : %s", lastMemberResult);
        return lastMemberResult;
    }
}
