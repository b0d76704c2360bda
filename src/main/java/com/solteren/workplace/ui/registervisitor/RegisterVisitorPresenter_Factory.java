/*
 * Builds RegisterVisitorPresenter instances from four providers for dependency injection. Each
 * get() makes a new presenter in two steps. First the constructor receives the data manager,
 * scheduler provider and composite disposable. Then the analytics service is written into the
 * presenter's public field through RegisterVisitorPresenter_MembersInjector.
 */
package com.solteren.workplace.ui.registervisitor;

import com.solteren.workplace.data.DataManager;
import com.solteren.workplace.service.AnalyticsService;
import com.solteren.workplace.utils.rx.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

public final class RegisterVisitorPresenter_Factory<V extends RegisterVisitorMvpView>
        implements Factory<RegisterVisitorPresenter<V>> {

    /**
     * The providers themselves are kept, not their values, so every get() asks each provider
     * again; whether that returns new objects depends on how each one is bound.
     */
    public final javax.inject.Provider<DataManager> dataManagerProvider;
    public final javax.inject.Provider<SchedulerProvider> schedulerProvider;
    public final javax.inject.Provider<CompositeDisposable> compositeDisposableProvider;
    public final javax.inject.Provider<AnalyticsService> analyticsServiceProvider;

    public RegisterVisitorPresenter_Factory(javax.inject.Provider<DataManager> dataManagerProvider,
                                            javax.inject.Provider<SchedulerProvider> schedulerProvider,
                                            javax.inject.Provider<CompositeDisposable> compositeDisposableProvider,
                                            javax.inject.Provider<AnalyticsService> analyticsServiceProvider) {

        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
        this.analyticsServiceProvider = analyticsServiceProvider;
    }

    public static <V extends RegisterVisitorMvpView> RegisterVisitorPresenter_Factory<V> create(
            javax.inject.Provider<DataManager> dataManagerProvider,
            javax.inject.Provider<SchedulerProvider> schedulerProvider,
            javax.inject.Provider<CompositeDisposable> compositeDisposableProvider,
            javax.inject.Provider<AnalyticsService> analyticsServiceProvider) {

        // Only wraps the four providers; nothing is built until get() is called.
        return new RegisterVisitorPresenter_Factory<>(dataManagerProvider, schedulerProvider, compositeDisposableProvider, analyticsServiceProvider);
    }

    /**
     * Builds a presenter with the three constructor arguments only, so its analyticsService stays
     * null until it is injected; onVisible or registerVisitors would use it before then.
     */
    public static <V extends RegisterVisitorMvpView> RegisterVisitorPresenter<V> newRegisterVisitorPresenter(DataManager dataManager,
                                                                                                             SchedulerProvider schedulerProvider,
                                                                                                             CompositeDisposable compositeDisposable) {
        return new RegisterVisitorPresenter<>(dataManager, schedulerProvider, compositeDisposable);
    }

    public static <V extends RegisterVisitorMvpView> RegisterVisitorPresenter<V> provideInstance(javax.inject.Provider<DataManager> dataManagerProvider,
                                                                                                 javax.inject.Provider<SchedulerProvider> schedulerProvider,
                                                                                                 javax.inject.Provider<CompositeDisposable> compositeDisposableProvider,
                                                                                                 javax.inject.Provider<AnalyticsService> analyticsServiceProvider) {

        // The presenter is constructed first and analytics is set afterwards, so the constructor
        // always runs while analyticsService is still null.
        RegisterVisitorPresenter<V> instance =
                new RegisterVisitorPresenter<>(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
        RegisterVisitorPresenter_MembersInjector.injectAnalyticsService(instance, analyticsServiceProvider.get());

        return instance;
    }

    /**
     * Delegates to provideInstance, so each call returns a separate, fully injected presenter.
     */
    @Override
    public RegisterVisitorPresenter<V> get() {
        return provideInstance(dataManagerProvider, schedulerProvider, compositeDisposableProvider, analyticsServiceProvider);
    }
}
