/*
 * The six display methods each fill one part of the info screen, and displayWorkplaceInformation
 * hands over the whole topic list at once.
 */
package com.solteren.workplace.ui.workplaceinfo;

import com.solteren.workplace.data.network.model.WorkplaceInfoResponse;
import com.solteren.workplace.ui.base.MvpView;

import java.util.List;

/**
 * Callbacks the presenter uses to fill the workplace info (help) screen.
 */
public interface WorkplaceInfoMvpView extends MvpView {

    void displayWorkplaceManagerPicture(String workplaceManagerPhoto);

    void displayWorkplaceManagerTitle(String workplaceManagerTitle);

    void displayWorkplaceManagerEmail(String workplaceManagerEmail);

    /**
     * In WorkplaceInfoFragment one call fills two labels.
     */
    void displayWorkplaceLocation(String workplaceLocation);

    void displayWorkplaceCompleteLocation(String workplaceCompleteLocation);

    void displayWorkplaceInformation(List<WorkplaceInfoResponse.WorkplaceInformation> workplaceInformations);
}
