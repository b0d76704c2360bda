package com.solteren.workplace.ui.registervisitor.submitGuests;

import com.solteren.workplace.ui.base.MvpView;

/**
 * View of the screens confirming a registered or updated visit.
 */
public interface SubmitGuestsMvpView extends MvpView {
}
