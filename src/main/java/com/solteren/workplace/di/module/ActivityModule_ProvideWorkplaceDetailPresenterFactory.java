/*
 * Produces the workplace-detail presenter under its MVP interface. It asks the injected Provider
 * for a WorkplaceDetailPresenter and returns that object as
 * WorkplaceDetailMvpPresenter<WorkplaceDetailMvpView>. get() and the static provideInstance both
 * funnel into proxyProvideWorkplaceDetailPresenter, which throws when the module or the presenter
 * is null.
 */
package com.solteren.workplace.di.module;

import com.solteren.workplace.ui.workplaceinfo.workplacedetail.WorkplaceDetailMvpPresenter;
import com.solteren.workplace.ui.workplaceinfo.workplacedetail.WorkplaceDetailMvpView;
import com.solteren.workplace.ui.workplaceinfo.workplacedetail.WorkplaceDetailPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideWorkplaceDetailPresenterFactory
        implements Factory<WorkplaceDetailMvpPresenter<WorkplaceDetailMvpView>> {
    public final ActivityModule module;
    /**
     * Consulted afresh on every get(); this class adds no caching or scoping of its own.
     */
    public final Provider<WorkplaceDetailPresenter<WorkplaceDetailMvpView>> presenterProvider;

    public ActivityModule_ProvideWorkplaceDetailPresenterFactory(ActivityModule module,
            Provider<WorkplaceDetailPresenter<WorkplaceDetailMvpView>> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    /**
     * Stores both arguments as given; neither is checked for null until get() runs.
     */
    public static ActivityModule_ProvideWorkplaceDetailPresenterFactory create(ActivityModule module,
            Provider<WorkplaceDetailPresenter<WorkplaceDetailMvpView>> provider) {
        return new ActivityModule_ProvideWorkplaceDetailPresenterFactory(module, provider);
    }

    /**
     * Performs one provider lookup and hands the result straight to the checking step.
     */
    public static WorkplaceDetailMvpPresenter<WorkplaceDetailMvpView> provideInstance(ActivityModule module,
            Provider<WorkplaceDetailPresenter<WorkplaceDetailMvpView>> provider) {
        return proxyProvideWorkplaceDetailPresenter(module, provider.get());
    }

    public static WorkplaceDetailMvpPresenter<WorkplaceDetailMvpView> proxyProvideWorkplaceDetailPresenter(ActivityModule module,
            WorkplaceDetailPresenter<WorkplaceDetailMvpView> presenter) {
        // A null module makes `throw null` raise a NullPointerException, before the presenter is
        // returned.
        if (module == null) {
            throw null;
        }
        // Returns the looked-up presenter itself; null becomes a NullPointerException with this
        // message.
        return Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public WorkplaceDetailMvpPresenter<WorkplaceDetailMvpView> get() {
        return provideInstance(module, presenterProvider);
    }
}
