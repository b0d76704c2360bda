/*
 * Builds AddGuestPresenter instances for dependency injection, either from three providers or from
 * ready-made dependencies. get and provideInstance pull one value from each provider on every call
 * and pass them to a new presenter, so each request yields a fresh presenter. Whether its
 * dependencies are shared depends on what the providers return. create only wraps the providers,
 * and newAddGuestPresenter skips them entirely.
 */
package com.solteren.workplace.ui.registervisitor.addGuests;

import com.solteren.workplace.data.DataManager;
import com.solteren.workplace.utils.rx.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Generic in the view type, so the same factory can build a presenter for any AddGuestMvpView
 * subtype; V is erased at run time.
 */
public final class AddGuestPresenter_Factory<V extends AddGuestMvpView> implements Factory<AddGuestPresenter<V>> {
    public final Provider<DataManager> dataManagerProvider;

    public final Provider<SchedulerProvider> schedulerProvider;

    public final Provider<CompositeDisposable> compositeDisposableProvider;

    public AddGuestPresenter_Factory(Provider<DataManager> dataManagerProvider,
                                     Provider<SchedulerProvider> schedulerProvider,
                                     Provider<CompositeDisposable> compositeDisposableProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    @Override
    public AddGuestPresenter<V> get() {
        // Delegates to the static method so instance and static construction stay identical.
        return provideInstance(dataManagerProvider, schedulerProvider, compositeDisposableProvider);
    }

    public static <V extends AddGuestMvpView> AddGuestPresenter_Factory<V> create(Provider<DataManager> dataManagerProvider,
                                                                                  Provider<SchedulerProvider> schedulerProvider,
                                                                                  Provider<CompositeDisposable> compositeDisposableProvider) {
        return new AddGuestPresenter_Factory<V>(dataManagerProvider, schedulerProvider, compositeDisposableProvider);
    }

    public static <V extends AddGuestMvpView> AddGuestPresenter<V> newAddGuestPresenter(
            DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        return new AddGuestPresenter<V>(dataManager, schedulerProvider, compositeDisposable);
    }

    public static <V extends AddGuestMvpView> AddGuestPresenter<V> provideInstance(
            Provider<DataManager> dataManagerProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<CompositeDisposable> compositeDisposableProvider) {
        // Providers are read in constructor argument order: data manager, scheduler provider, then
        // disposables.
        return new AddGuestPresenter<V>(
                dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
    }
}
