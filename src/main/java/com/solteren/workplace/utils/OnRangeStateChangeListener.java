package com.solteren.workplace.utils;

/**
 * Interface which provides functionality Range State Changed Event
 */
public interface OnRangeStateChangeListener {
  /**
   * Listener that triggers whenever the current selected range state has changed
   *
   * @param startTime start time of selected range state
   * @param endTime   end time of selected range state
   */
  void onSelectedRangeChanged(TimelineTime startTime, TimelineTime endTime);
}
