/*
 * Presenter for the floor-plan screen that only wires dependencies. The constructor passes data
 * access, schedulers and a disposable container to BasePresenter, and analytics arrives afterwards
 * through field injection.
 */
package com.solteren.workplace.ui.rooms.floorplan;

import com.solteren.workplace.data.DataManager;
import com.solteren.workplace.service.AnalyticsService;
import com.solteren.workplace.ui.base.BasePresenter;
import com.solteren.workplace.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class FloorPlanPresenter<V extends FloorPlanMvpView>
        extends BasePresenter<V>
        implements FloorPlanMvpPresenter<V> {

    /**
     * Set by the members injector after construction, so it is still null while the constructor
     * runs.
     */
    @Inject
    public AnalyticsService analyticsService;

    @Inject
    public FloorPlanPresenter(DataManager dataManager,
                              SchedulerProvider schedulerProvider, CompositeDisposable disposable) {
        super(dataManager, schedulerProvider, disposable);
    }

}
