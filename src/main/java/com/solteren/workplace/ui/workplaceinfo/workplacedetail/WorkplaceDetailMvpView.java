package com.solteren.workplace.ui.workplaceinfo.workplacedetail;

import com.solteren.workplace.ui.base.MvpView;

/**
 * View of one workplace info topic.
 */
public interface WorkplaceDetailMvpView extends MvpView {
}
