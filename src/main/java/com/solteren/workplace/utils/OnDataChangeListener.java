package com.solteren.workplace.utils;

/**
 * Told by a list adapter how many items its list holds after a change.
 */
public interface OnDataChangeListener {
    /**
     * size is the count after the change, so 0 when the list is empty.
     */
    void onDataChanged(int size);
}
