/*
 * Presenter contract for the events container: start loading when the view is prepared, and read
 * or store the selected tab index.
 */
package com.solteren.workplace.ui.eventlist.maineventcontainer;

import com.solteren.workplace.ui.base.MvpPresenter;

public interface EventListContainerMvpPresenter<V extends EventListContainerMvpView> extends MvpPresenter<V> {
    void onViewPrepared();

    int getSelectedEventTabPosition();

    void setSelectedEventTabPosition(int position);


}
