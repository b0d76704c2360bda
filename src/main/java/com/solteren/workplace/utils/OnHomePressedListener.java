package com.solteren.workplace.utils;

/**
 * Told by HomeWatcher when the Home key is pressed or long-pressed.
 */
public interface OnHomePressedListener {

    void onHomePressed();

    /**
     * HomeWatcher calls this for the "recentapps" reason.
     */
    void onHomeLongPressed();
}
