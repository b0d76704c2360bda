/*
 * Drives the workplace info screen. onViewPrepared paints cached values from the data manager at
 * once, then fetches fresh workplace info on the IO scheduler, stores it, and repaints on the UI
 * scheduler if the view is still attached. A failed fetch shows a dialog only when no cached
 * information list exists, and picks a no-internet or a generic message by connectivity.
 * openZendeskRequest identifies the current user to the support service and opens the request list
 * with a prepared request configuration. The two service fields are filled by the members injector
 * after construction, so they are still null inside the constructor.
 */
package com.solteren.workplace.ui.workplaceinfo;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.solteren.workplace.R;
import com.solteren.workplace.data.DataManager;
import com.solteren.workplace.data.prefs.AppPreferencesHelper;
import com.solteren.workplace.service.AnalyticsEvent;
import com.solteren.workplace.service.AnalyticsService;
import com.solteren.workplace.service.ZendeskService;
import com.solteren.workplace.ui.base.BasePresenter;
import com.solteren.workplace.utils.StringUtils;
import com.solteren.workplace.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Collections;

import javax.inject.Inject;

import zendesk.configurations.Configuration;
import zendesk.core.JwtIdentity;
import zendesk.support.CustomField;
import zendesk.support.request.RequestActivity;
import zendesk.support.requestlist.RequestListActivity;

public class WorkplaceInfoPresenter<V extends WorkplaceInfoMvpView> extends BasePresenter<V> implements WorkplaceInfoMvpPresenter<V> {

    /**
     * Set by WorkplaceInfoPresenter_MembersInjector; onVisible and openZendeskRequest use it to
     * log screen views.
     */
    @Inject
    public AnalyticsService analyticsService;

    /**
     * Set by WorkplaceInfoPresenter_MembersInjector; openZendeskRequest gives it the user's
     * identity before launching the request list.
     */
    @Inject
    public ZendeskService zendeskService;


    /**
     * The composite disposable passed here is the one that later receives the workplace info
     * subscription from onViewPrepared.
     */
    @Inject
    public WorkplaceInfoPresenter(DataManager dataManager,
                                  SchedulerProvider schedulerProvider,
                                  CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void onViewPrepared() {

        // Immediately show the stale data
        getMvpView().displayWorkplaceManagerPicture(getDataManager().getWorkplaceManagerImage());
        // The cached title is "name, title", while the fresh one below is "first last, job title".
        // For example, cached "First, Lead" is replaced by "First Last, Lead". A null part prints
        // as "null".
        getMvpView().displayWorkplaceManagerTitle(String.format("%s, %s",
                getDataManager().getWorkplaceManagerName(),
                getDataManager().getWorkplaceManagerTitle()));
        getMvpView().displayWorkplaceManagerEmail(getDataManager().getWorkplaceManagerEmail());

        // The preference singleton only decides the branch: when it has a workplace location, the
        // data manager's workplace location is shown, otherwise its home workplace location.
        if (AppPreferencesHelper.getInstance().getWorkplaceLocation() != null) {
            getMvpView().displayWorkplaceLocation(getDataManager().getWorkplaceLocation());
        } else {
            getMvpView().displayWorkplaceLocation(getDataManager().getHomeWorkplaceLocation());
        }

        getMvpView().displayWorkplaceCompleteLocation(getDataManager().getWorkplaceCompleteLocation());

        // A null cached list means nothing has been stored yet, so the spinner stays up until the
        // fetch below succeeds or fails.
        if (getDataManager().getWorkplaceInformation() != null) {
            getMvpView().displayWorkplaceInformation(getDataManager().getWorkplaceInformation());
        } else {
            // There's no data, so it's loading still
            getMvpView().showLoading();
        }

        // The request runs on the IO scheduler and both callbacks run on the UI scheduler. The
        // subscription goes into the shared composite disposable.
        getCompositeDisposable().add(getDataManager()
                .getWorkplaceInfoApiCall()
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(workplaceInfoResponse -> {

                    // Save it
                    getDataManager().updateWorkplaceInfo(workplaceInfoResponse);

                    // Make sure we're still on screen
                    if (!isViewAttached()) {
                        // The response is already saved, so a screen that closed mid-request still
                        // shows it as cached data on its next onViewPrepared.
                        return;
                    }

                    // Loading already showing from above
                    getMvpView().hideLoading();

                    // The spinner is hidden even for a null response, which leaves the cached
                    // values on screen unchanged.
                    if (workplaceInfoResponse != null) {

                        // A null list keeps whatever list is already shown instead of clearing the
                        // adapter.
                        if(workplaceInfoResponse.getWorkplaceInformation()!=null)
                        {
                            getMvpView().displayWorkplaceInformation(workplaceInfoResponse.getWorkplaceInformation());
                        }

                        // Force https on the manager photo URL
                        getMvpView().displayWorkplaceManagerPicture(StringUtils.addHttpsIfNeeded(
                                workplaceInfoResponse.getWorkplaceManagerPhoto()));

                        // The fresh title joins first name, last name and job title, so it can
                        // differ from the cached "name, title" form shown earlier.
                        getMvpView().displayWorkplaceManagerTitle(String.format("%s %s, %s",
                                workplaceInfoResponse.getWorkplaceManagerFirstName(),
                                workplaceInfoResponse.getWorkplaceManagerLastName(),
                                workplaceInfoResponse.getWorkplaceManagerJobTitle()));

                        getMvpView().displayWorkplaceManagerEmail(workplaceInfoResponse.getWorkplaceManagerEmail());
                        // Unlike the cached path, the location comes straight from the response
                        // and ignores the preference check.
                        getMvpView().displayWorkplaceLocation(workplaceInfoResponse.getWorkplaceLocation());
                        getMvpView().displayWorkplaceCompleteLocation(workplaceInfoResponse.getWorkplaceCompleteLocation());
                    }
                }, throwable -> {
                    // Make sure we're still on screen
                    if (!isViewAttached()) {
                        return;
                    }
                    // The spinner is hidden before the cache check, so it disappears even when no
                    // dialog follows.
                    getMvpView().hideLoading();

                    // Cached workplace info is already shown, so skip the error dialog
                    if(getDataManager().getWorkplaceInformation()!=null) {
                        return;
                    }


                    // Without a connection the no-internet dialog is shown; any other failure gets
                    // the generic error dialog.
                    if (!getMvpView().isNetworkConnected()) {
                        getMvpView().showDialog(R.string.no_internet, R.string.no_internet_body);

                    } else {
                        getMvpView().showDialog(R.string.unknown_error, R.string.unknown_error_message);
                    }

                }));
    }

    @Override
    public void onVisible() {
        // The activity calls this from onResume, so the view event is logged on every resume, not
        // once per screen.
        super.onVisible();

        // Mark that we've seen the screen in analytics
        analyticsService.logEvent(AnalyticsEvent.WorkplaceInfoScreenViewed);
    }

    @Override
    public void openZendeskRequest(@NonNull Context activityContext) {
        // When offline, nothing is logged and no request screen opens; only the dialog appears.
        if (!getMvpView().isNetworkConnected()) {
            getMvpView().showDialog(R.string.no_internet, R.string.no_internet_body);
            return;
        }

        // Mark that we've seen the screen in analytics
        analyticsService.logEvent(AnalyticsEvent.ReportIssueScreenViewed);

        // The id is parsed as a double and rounded to a long. Integers of this size are exact in a
        // double, so no digits change.
        final long companyNameFieldId = Math.round(Double.parseDouble("360017503232"));
        // The field's value is the workplace property id from the data manager.
        CustomField companyNameField = new CustomField(companyNameFieldId, getDataManager().getWorkplacePropertyId());

        // Identify the user to Zendesk
        JwtIdentity zendeskIdentity = new JwtIdentity(AppPreferencesHelper.getInstance().getCurrentUserId());
        // The identity is registered on the service before the request screen is built and
        // launched.
        zendeskService.setIdentity(zendeskIdentity);

        // The subject embeds the company name, for example "Android Request for Acme". Tags and
        // the custom field go with every request made from this configuration.
        Configuration zendeskRequestConfig = RequestActivity.builder()
                .withRequestSubject(String.format("Android Request for %s", getDataManager().getCompanyName()))
                .withTags("sdk", "android")
                .withCustomFields(Collections.singletonList(companyNameField))
                .config();

        // The configuration rides on the request-list intent. NEW_TASK lets the start succeed even
        // when the given context is not an activity.
        activityContext.startActivity(RequestListActivity.builder()
                .intent(activityContext, zendeskRequestConfig)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
