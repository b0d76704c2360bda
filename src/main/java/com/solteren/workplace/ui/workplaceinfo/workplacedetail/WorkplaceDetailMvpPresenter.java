package com.solteren.workplace.ui.workplaceinfo.workplacedetail;

import com.solteren.workplace.ui.base.MvpPresenter;

/**
 * Presenter contract of the workplace info topic screen.
 */
public interface WorkplaceDetailMvpPresenter<V extends WorkplaceDetailMvpView> extends MvpPresenter<V> {
}
