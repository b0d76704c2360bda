package com.solteren.workplace.ui.workplaceinfo.workplacedetail;

import com.solteren.workplace.data.DataManager;
import com.solteren.workplace.service.AnalyticsEvent;
import com.solteren.workplace.service.AnalyticsService;
import com.solteren.workplace.ui.base.BasePresenter;
import com.solteren.workplace.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

/**
 * Presenter of one workplace info topic; it marks the topic view in analytics.
 */
public class WorkplaceDetailPresenter<V extends WorkplaceDetailMvpView> extends BasePresenter<V>
        implements WorkplaceDetailMvpPresenter<V> {

    /**
     * Field-injected after construction, so it is null until the members injector runs.
     */
    @Inject
    public AnalyticsService analyticsService;

    /**
     * AnalyticsService is not a constructor argument. It arrives by field injection after this
     * runs, so it must not be used here.
     */
    @Inject
    public WorkplaceDetailPresenter(DataManager dataManager,
                                    SchedulerProvider schedulerProvider,
                                    CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void onVisible() {
        // The base class runs first, then the event is logged on every call. analyticsService must
        // be injected by now, or this throws NullPointerException.
        super.onVisible();

        // Mark that we've seen the topic in analytics
        analyticsService.logEvent(AnalyticsEvent.WorkplaceInfoTopicModuleViewed);
    }
}
