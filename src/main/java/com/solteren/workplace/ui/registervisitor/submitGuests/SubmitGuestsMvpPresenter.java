package com.solteren.workplace.ui.registervisitor.submitGuests;

import com.solteren.workplace.ui.base.MvpPresenter;

/**
 * Presenter contract of the screens confirming a registered or updated visit.
 */
public interface SubmitGuestsMvpPresenter<V extends SubmitGuestsMvpView> extends MvpPresenter<V> {
}
