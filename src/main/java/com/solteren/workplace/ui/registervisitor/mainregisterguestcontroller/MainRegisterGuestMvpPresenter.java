/*
 * Presenter contract for the guest screen, adding reading and writing of the stored guest tab
 * index to the base presenter.
 */
package com.solteren.workplace.ui.registervisitor.mainregisterguestcontroller;

import com.solteren.workplace.ui.base.MvpPresenter;

public interface MainRegisterGuestMvpPresenter<V extends MainRegisterGuestMvpView> extends MvpPresenter<V> {
    int getSelectedGuestTabPosition();

    void setSelectedGuestTabPosition(int position);
}
