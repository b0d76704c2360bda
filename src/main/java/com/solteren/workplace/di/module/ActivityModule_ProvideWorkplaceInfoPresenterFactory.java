/*
 * Supplies WorkplaceInfoMvpPresenter<WorkplaceInfoMvpView> by asking an injected Provider for a
 * WorkplaceInfoPresenter and returning it as that interface. get() calls provideInstance, which
 * resolves the provider once and passes the result to proxyProvideWorkplaceInfoPresenter. That
 * method throws if either the module or the presenter is null.
 */
package com.solteren.workplace.di.module;

import com.solteren.workplace.ui.workplaceinfo.WorkplaceInfoMvpPresenter;
import com.solteren.workplace.ui.workplaceinfo.WorkplaceInfoMvpView;
import com.solteren.workplace.ui.workplaceinfo.WorkplaceInfoPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideWorkplaceInfoPresenterFactory
        implements Factory<WorkplaceInfoMvpPresenter<WorkplaceInfoMvpView>> {
    public final ActivityModule module;
    /**
     * Called on every get(), so repeated calls return a new presenter unless this provider reuses
     * one.
     */
    public final Provider<WorkplaceInfoPresenter<WorkplaceInfoMvpView>> presenterProvider;

    public ActivityModule_ProvideWorkplaceInfoPresenterFactory(ActivityModule module,
            Provider<WorkplaceInfoPresenter<WorkplaceInfoMvpView>> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    public static ActivityModule_ProvideWorkplaceInfoPresenterFactory create(ActivityModule module,
            Provider<WorkplaceInfoPresenter<WorkplaceInfoMvpView>> provider) {
        return new ActivityModule_ProvideWorkplaceInfoPresenterFactory(module, provider);
    }

    /**
     * Static entry point that does exactly one provider.get() per call, then applies the checks.
     */
    public static WorkplaceInfoMvpPresenter<WorkplaceInfoMvpView> provideInstance(ActivityModule module,
            Provider<WorkplaceInfoPresenter<WorkplaceInfoMvpView>> provider) {
        return proxyProvideWorkplaceInfoPresenter(module, provider.get());
    }

    public static WorkplaceInfoMvpPresenter<WorkplaceInfoMvpView> proxyProvideWorkplaceInfoPresenter(ActivityModule module,
            WorkplaceInfoPresenter<WorkplaceInfoMvpView> presenter) {
        // `throw null` raises a NullPointerException for a missing module, before the presenter
        // check.
        if (module == null) {
            throw null;
        }
        // Returns the concrete presenter unchanged; a null one fails here with this message.
        return Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Each call repeats the lookup; nothing is stored on the factory.
     */
    @Override
    public WorkplaceInfoMvpPresenter<WorkplaceInfoMvpView> get() {
        return provideInstance(module, presenterProvider);
    }
}
