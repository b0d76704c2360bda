/*
 * View contract for the guest screen, adding nothing to MvpView.
 */
package com.solteren.workplace.ui.registervisitor.mainregisterguestcontroller;

import com.solteren.workplace.ui.base.MvpView;

public interface MainRegisterGuestMvpView extends MvpView {
}
