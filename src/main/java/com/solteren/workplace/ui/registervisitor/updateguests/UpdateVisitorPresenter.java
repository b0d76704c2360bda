/*
 * Drives the screen that edits an existing visit: it checks the chosen times and guest list, sends
 * the update through DataManager, and reports success or failure to the view and to analytics.
 * Each network call subscribes on the io scheduler, delivers on the ui scheduler, and is added to
 * the CompositeDisposable obtained from getCompositeDisposable. Errors from the network library go
 * through getErrorType, which prefers a clientMessage taken from the server's JSON body. The other
 * methods read and write form state such as dates, times, the notification switch, guest capacity
 * and upcoming guest counts, which are kept in DataManager and AppPreferencesHelper.
 */
package com.solteren.workplace.ui.registervisitor.updateguests;

import androidx.annotation.NonNull;

import com.androidnetworking.error.ANError;
import com.solteren.workplace.R;
import com.solteren.workplace.data.DataManager;
import com.solteren.workplace.data.db.model.UpdateVisitorItem;
import com.solteren.workplace.data.prefs.AppPreferencesHelper;
import com.solteren.workplace.service.AnalyticsEvent;
import com.solteren.workplace.service.AnalyticsService;
import com.solteren.workplace.ui.base.BasePresenter;
import com.solteren.workplace.utils.DBUtils;
import com.solteren.workplace.utils.DateTimeUtils;
import com.solteren.workplace.utils.rx.SchedulerProvider;
import com.segment.analytics.Properties;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class UpdateVisitorPresenter<V extends UpdateVisitorMvpView> extends BasePresenter<V>
    implements UpdateVisitorMvpPresenter<V> {

  /**
   * Set by field injection after the constructor has run, so it is null inside the constructor.
   * onVisible and the updateVisitors callbacks call it, so it must be set before they run.
   */
  @Inject
  public AnalyticsService analyticsService;

  @Inject
  public UpdateVisitorPresenter(DataManager dataManager,
      SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
    super(dataManager, schedulerProvider, compositeDisposable);
  }

  @Override
  public void onVisible() {
    super.onVisible();
    // The view event is logged before the location is resolved, so it is recorded even if the
    // lookup later fails.
    analyticsService.logEvent(AnalyticsEvent.RegisterVisitorViewed);
    displayLocation();
  }

  @Override
  public void displayLocation() {
    // A non-empty cached location is shown at once with no network call. A null or empty string
    // starts the fetch below instead.
    String address = getDataManager().getWorkplaceLocation();
    if (address != null && !address.isEmpty()) {
      getMvpView().displayWorkplaceLocation(address);
    } else {
      getCompositeDisposable().add(getDataManager().getWorkplaceInfoApiCall()
          .subscribeOn(getSchedulerProvider().io())
          .observeOn(getSchedulerProvider().ui())
          .subscribe(response -> {
            // The fetched workplace info is handed to DataManager before its location is shown.
            getDataManager().updateWorkplaceInfo(response);
            getMvpView().displayWorkplaceLocation(response.getWorkplaceLocation());
          }, throwable -> {
            // Skips all view work when the view detached while the request was in flight.
            if (!isViewAttached()) {
              return;
            }
            // A stored home workplace location takes priority as a fallback. Only when it is null
            // is an ANError shown through getErrorType, and any other throwable is dropped without
            // a message.
            if (getDataManager().getHomeWorkplaceLocation() != null) {
              getMvpView().displayWorkplaceLocation(getDataManager().getHomeWorkplaceLocation());
            }else if(throwable instanceof ANError) {
              ANError anError = (ANError) throwable;
              Timber.d("it is ERROR in displaylocation in Registervisitorpresenter:%s", anError.getErrorCode());
              getErrorType(anError.getErrorCode(), anError);
            }
          })
      );
    }
  }

  /**
   * The checks run in order and only the first one that fails shows its dialog: start after end,
   * then an empty list, then no network. For example, a start of 14:00 and an end of 13:00 shows
   * the invalid-time dialog even when the list is empty. smsStatus is unboxed for analytics, so it
   * must not be null, and endTime is dereferenced once the checks pass.
   */
  @Override
  public void updateVisitors(String meetingId, @NonNull ArrayList<UpdateVisitorItem> visitorList, Date date,
      @NonNull Calendar startTime, Calendar endTime, Boolean smsStatus) {
    Calendar inAnHour = Calendar.getInstance();
    inAnHour.setTime(new Date());
    inAnHour.add(Calendar.HOUR, 1);

    Timber.d("startz 2 time 2 is:%s",startTime);
    Timber.d("startz 2 end time 2 is:%s",endTime);
    if (startTime.after(endTime)) {
      getMvpView().showDialog(R.string.error_invalid_time, R.string.error_invalid_time_text);
    } else if (visitorList.size() < 1) {
      getMvpView().showDialog(R.string.error_no_guests_added, R.string.error_no_guest_message);
    } else if (!getMvpView().isNetworkConnected()) {
      getMvpView().showDialog(R.string.no_internet, R.string.no_internet_body);
    } else {
      getMvpView().showLoading();
      // Both calendars are given the default time zone from preferences before their Date values
      // are passed to the request.
      startTime.setTimeZone(TimeZone.getTimeZone(AppPreferencesHelper.getInstance().getDefaultTimeZone()));
      endTime.setTimeZone(TimeZone.getTimeZone(AppPreferencesHelper.getInstance().getDefaultTimeZone()));
      Timber.d("finalz time start is :%s",startTime.getTime());
      Timber.d("finalz time end is :%s",endTime.getTime());
        Timber.d("param check is 1 : %s %s %s %s %s",meetingId,visitorList,date,startTime.getTime(),endTime.getTime());
      // The request body comes from DBUtils.updatedReadAll(). visitorList only drives the empty
      // check and the numVisitors analytics value.
      getCompositeDisposable().add(getDataManager().updateVisit((ArrayList) DBUtils.updatedReadAll(), date, startTime.getTime(), endTime.getTime(), meetingId)
          .subscribeOn(getSchedulerProvider().io())
          .observeOn(getSchedulerProvider().ui())
          .subscribe(visitGroup -> {
            Properties properties = new Properties();

            Timber.tag("testdate").d("it is: 1 %s",date);

            properties.putValue("dateIsSameDay", DateTimeUtils.isToday(date) ? "yes" : "no");
            properties.putValue("numVisitors", visitorList.size());
            properties.putValue("notificationSMS", smsStatus ? "yes" : "no");
            // The confirmation event is logged before the attach check, so it is recorded even
            // when the view has gone.
            analyticsService.logEvent(AnalyticsEvent.RegisterVisitorConfirmRegistration, properties);

            if (!isViewAttached()) {
              return;
            }
            getMvpView().hideLoading();
            getMvpView().openSubmitGuests();
          }, error -> {
            Properties properties = new Properties();
            if (!isViewAttached()) {
              return;
            }
            getMvpView().hideLoading();

            // Connectivity is checked again when the failure arrives. When offline, the failure
            // event is logged here and the method returns, so the log call at the end is skipped
            // and the event is sent only once.
            if (!getMvpView().isNetworkConnected()) {
              properties.putValue("visitorRegistrationFailedReason", "connection-error");
              analyticsService.logEvent(AnalyticsEvent.RegisterVisitorRegistrationFailed, properties);
              getMvpView().showDialog(R.string.no_internet, R.string.no_internet_body);
              return;
            } else if (error instanceof ANError) {
              ANError anError = (ANError) error;

              // Only the analytics reason differs between these cases, and each one hands the
              // error to getErrorType. For example, detail responseFromServerError gives the
              // reason server-error, and any detail other than the two named ones is reported as
              // timeout.
              switch (anError.getErrorDetail()) {
                case "requestCancelledError":
                  Timber.d("error condition for register is 2 : %s",anError.getErrorBody());
                  properties.putValue("visitorRegistrationFailedReason", "api-retry-error");
                  getErrorType(anError.getErrorCode(), anError);
                  break;
                case "responseFromServerError":
                  Timber.d("error condition for register is z : %s%s",anError.getErrorBody(),anError.getErrorCode());
                  properties.putValue("visitorRegistrationFailedReason", "server-error");
                  getErrorType(anError.getErrorCode(), anError);
                  break;
                default:
                  Timber.d("error condition for register is 3 : %s",anError.getErrorBody());
                  properties.putValue("visitorRegistrationFailedReason", "timeout");
                  Timber.d("it is ERROR in registerVisitors in Registervisitorpresenter:%s", anError.getErrorDetail());
                  getErrorType(anError.getErrorCode(), anError);
                  break;
              }

            } else {
              Timber.d("error condition for register is unknown");
              properties.putValue("visitorRegistrationFailedReason", "unknown-error");
              getMvpView().showDialog(R.string.unknown_error, R.string.unknown_error_message);
            }
            // Logs the failure with the reason chosen above, for both the ANError branch and the
            // unknown-error branch.
            analyticsService.logEvent(AnalyticsEvent.RegisterVisitorRegistrationFailed, properties);
          })
      );
    }
  }


  /**
   * Cancels the visit group for the current user id read from preferences. Both outcomes hide the
   * loading state and close the screen, and a failure also passes an ANError to handleApiError.
   */
  @Override
  public void onVisitGroupCanceled(String visitGroupId) {
    getMvpView().showLoading();

    getCompositeDisposable().add(getDataManager().cancelUpcomingVisitGroupApiCall(AppPreferencesHelper.getInstance().getCurrentUserId(), visitGroupId)
        .subscribeOn(getSchedulerProvider().io())
        .observeOn(getSchedulerProvider().ui())
        .subscribe(upcomingVisitGroupList -> {

          getMvpView().hideLoading();
          getMvpView().closeActivity();
          Timber.d("ccc_ successful delete");
        }, throwable -> {
              if (!isViewAttached()) {
                return;
              }
              getMvpView().hideLoading();
              getMvpView().closeActivity();
          if(throwable instanceof ANError){
            ANError anError = (ANError) throwable;
            Timber.d("ccc_ error delete %s",anError.getErrorBody());
            Timber.d("it is ERROR in displaylocation in Registervisitorpresenter:%s", anError);
            handleApiError(anError);
             }}));
  }



  /**
   * Shows the server's clientMessage when the body is JSON that contains it. For example, a body
   * of {"clientMessage":"Visit is full"} shows "Visit is full".
   */
  @Override
  public   void getErrorType(int er, ANError anError){
    if(anError != null && anError.getErrorBody() != null){
      JSONObject jsonObject = null;
      try {
        jsonObject =new JSONObject(anError.getErrorBody());
        Timber.d("error condition for register is z11 : %s",jsonObject.get("clientMessage"));
        getMvpView().showApiError(jsonObject.getString("clientMessage"));
      } catch (
          JSONException e) {
        // A null jsonObject means the body was not JSON, so the raw body is shown. If the body is
        // JSON but has no clientMessage, the lookup throws after jsonObject was set, and only the
        // stack trace is printed.
        if(jsonObject == null) {
          getMvpView().showApiError(anError.getErrorBody());
        }
        e.printStackTrace();
      }

    }else{
      // Runs when anError is null or has no body.
      handleApiError(anError);
    }

  }

  /**
   * These accessors pass form state straight to or from DataManager without changing it.
   */
  @Override
  public String getStartDate() {
    return getDataManager().getStartDate();

  }

  @Override
  public void setStartDate(String date) {
    getDataManager().setStartDate(date);
  }

  @Override
  public void setEndTime(String time) {
    getDataManager().setEndTime(time);
  }

  @Override
  public void setStartTime(String time){
    getDataManager().setStartTime(time);
  }

  @Override
  public boolean getSwitchState(){return getDataManager().getSwitchState();}

  @Override
  public void setSwitchState(boolean isNotify){
    getDataManager().setSwitchState(isNotify);
  }

  @Override
  public String getStartTime() {
    return getDataManager().getStartTime();
  }

  @Override
  public String getEndTime(){return getDataManager().getEndTime();}
  @Override
  public boolean getUpcomingGuestsList() {
    return getDataManager().getUpcomingGuestsList();
  }

  @Override
  public String getTimeZone() {
    return getDataManager().getDefaultTimeZone();
  }

  /**
   * Starts a capacity request for the workplace property id and the given date. It returns the
   * capacity that preferences hold at the moment of the call, and the response updates preferences
   * when it arrives.
   */
  @Override
  public int getGuestCapacityCount(String date, int fixedCapacity) {
    // A one-element array lets the lambda below assign to it, because captured locals must be
    // effectively final.
    int[] value = {AppPreferencesHelper.getInstance().getGuestCapacity()};
    Timber.d("final capacity date : %s",date);
    Timber.d("final capacity property id : %s",getDataManager().getWorkplacePropertyId());
    getCompositeDisposable().add(getDataManager().getGuestCapacityInfoApiCall(getDataManager().getWorkplacePropertyId(), date)
        .subscribeOn(getSchedulerProvider().io())
        .observeOn(getSchedulerProvider().ui())
        .subscribe(response -> {
          Timber.d("final capacity count : %s",response.getRemainingRegisteredGuestCount());
          // Stores the remaining count plus fixedCapacity; for example, 5 remaining with
          // fixedCapacity 2 stores 7. A null count stores -1, and so does a failure while the view
          // is attached.
          if(response.getRemainingRegisteredGuestCount()!=null){
            AppPreferencesHelper.getInstance().setGuestCapacity(response.getRemainingRegisteredGuestCount()+fixedCapacity);
          }else{
            AppPreferencesHelper.getInstance().setGuestCapacity(-1);
          }
          value[0] =AppPreferencesHelper.getInstance().getGuestCapacity();
        }, throwable -> {
          if (!isViewAttached()) {
            return;
          }
          AppPreferencesHelper.getInstance().setGuestCapacity(-1);
          Timber.d("final capacity count fail");
        }));
    return value[0];
  }

  @Override
  public String getTextNumber() {
    return getDataManager().getMobileNumber();
  }

  /**
   * Counts every visitor across the first totalResults meetings and stores both that count and
   * totalResults in preferences. For example, meetings with 3 and 1 visitors give a count of 4 and
   * results of 2. meetings must hold at least totalResults entries, or get(i) throws. Failures are
   * ignored.
   */
  @Override
  public void upcomingGuests() {

    getCompositeDisposable().add(getDataManager().getUpcomingGuestListApiCall(AppPreferencesHelper.getInstance().getCurrentUserId())
        .subscribeOn(getSchedulerProvider().io())
        .observeOn(getSchedulerProvider().ui())
        .subscribe(upcomingVisitGroupList -> {
          int cycler = upcomingVisitGroupList.totalResults;
          int count = 0;
          for(int i=0;i<cycler;i++) {
            int v= upcomingVisitGroupList.meetings.get(i).visitors.size();
            for(int k=0;k<v;k++) {
              Timber.d("guests attending are: %s", upcomingVisitGroupList.meetings.get(i).dateStart);
              Timber.d("guests attending are: %s", upcomingVisitGroupList.meetings.get(i).dateEnd);
              Timber.d("guests attending are: %s", upcomingVisitGroupList.meetings.get(i).visitors.get(k).firstName);
              Timber.d("guests attending are: %s", upcomingVisitGroupList.meetings.get(i).visitors.get(k).lastName);
              Timber.d("guests attending are: %s", upcomingVisitGroupList.meetings.get(i).visitors.get(k).email);
              Timber.d("guests attending are: %s", upcomingVisitGroupList.meetings.get(i).visitors.get(k).phone);
              Timber.d("guests attending are: %s", upcomingVisitGroupList.meetings.get(i).visitors.get(k).status);
              count++;
            }
          }
          Timber.d("total number of guests is : from upcomingguests %s" , count);
          getDataManager().getUpcomingGuestsList();
          AppPreferencesHelper.getInstance().setTotalUpcomingGuestCount(count);
          AppPreferencesHelper.getInstance().setTotalUpcomingGuestResults(upcomingVisitGroupList.totalResults);

        }, throwable -> {
              if (!isViewAttached()) {
                return;
              }

        }));


  }


}
