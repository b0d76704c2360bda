/*
 * Guest screen presenter that keeps no state of its own: both tab index methods delegate to the
 * DataManager passed to the base presenter.
 */
package com.solteren.workplace.ui.registervisitor.mainregisterguestcontroller;

import com.solteren.workplace.data.DataManager;
import com.solteren.workplace.ui.base.BasePresenter;
import com.solteren.workplace.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class MainRegisterGuestPresenter<V extends MainRegisterGuestMvpView> extends BasePresenter<V>
        implements MainRegisterGuestMvpPresenter<V> {
    @Inject
    public MainRegisterGuestPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public int getSelectedGuestTabPosition() {
        // The value lives wherever DataManager stores it, not in this presenter.
        return getDataManager().getSelectedGuestTabPosition();
    }

    @Override
    public void setSelectedGuestTabPosition(int position) {
        getDataManager().setSelectedGuestTabPosition(position);
    }
}
