/*
 * Reports a horizontal scroll offset and exposes live scroll-position data with its lifecycle
 * owner.
 */
package com.solteren.workplace.utils;

import android.util.Pair;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

public interface ItemScrollChangeListener {
  void onItemScrolled(int scrolledX);

  Pair<LifecycleOwner, MutableLiveData<Integer>> getScrollPosition();
}
