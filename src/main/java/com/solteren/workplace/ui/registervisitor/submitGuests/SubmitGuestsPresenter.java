/*
 * Presenter for the confirmation screens that adds no behaviour of its own beyond BasePresenter.
 */
package com.solteren.workplace.ui.registervisitor.submitGuests;

import com.solteren.workplace.data.DataManager;
import com.solteren.workplace.ui.base.BasePresenter;
import com.solteren.workplace.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

/**
 * Presenter of the confirmation screens; they only show what the intent carries.
 */
public class SubmitGuestsPresenter<V extends SubmitGuestsMvpView> extends BasePresenter<V>
        implements SubmitGuestsMvpPresenter<V> {

    @Inject
    public SubmitGuestsPresenter(DataManager dataManager,
                                 SchedulerProvider schedulerProvider,
                                 CompositeDisposable compositeDisposable) {
        // The data manager, scheduler provider and disposable container are passed unchanged to
        // BasePresenter.
        super(dataManager, schedulerProvider, compositeDisposable);
    }
}
