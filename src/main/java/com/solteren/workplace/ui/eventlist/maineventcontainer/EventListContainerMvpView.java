/*
 * View contract adding one callback that reloads the events screen.
 */
package com.solteren.workplace.ui.eventlist.maineventcontainer;

import com.solteren.workplace.ui.base.MvpView;

public interface EventListContainerMvpView extends MvpView {
    void refreshAssistant();

}
