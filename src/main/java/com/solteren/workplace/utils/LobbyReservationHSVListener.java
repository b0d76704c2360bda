/*
 * Callback that receives a new integer scroll position.
 */
package com.solteren.workplace.utils;

public interface LobbyReservationHSVListener {
  void updateScrollPosition(int position);
}
