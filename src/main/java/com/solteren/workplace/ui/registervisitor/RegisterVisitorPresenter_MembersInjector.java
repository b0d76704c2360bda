/*
 * Sets the analytics service on a RegisterVisitorPresenter after construction, because that
 * dependency is a field and not a constructor argument. injectMembers takes a value from its
 * provider on every call. The static injectAnalyticsService writes a given value directly, and the
 * factory uses it.
 */
package com.solteren.workplace.ui.registervisitor;

import com.solteren.workplace.service.AnalyticsService;

import dagger.MembersInjector;

public final class RegisterVisitorPresenter_MembersInjector<V extends RegisterVisitorMvpView>
        implements MembersInjector<RegisterVisitorPresenter<V>> {

    public final javax.inject.Provider<AnalyticsService> analyticsServiceProvider;

    public RegisterVisitorPresenter_MembersInjector(javax.inject.Provider<AnalyticsService> analyticsServiceProvider) {
        this.analyticsServiceProvider = analyticsServiceProvider;
    }

    public static <V extends RegisterVisitorMvpView> MembersInjector<RegisterVisitorPresenter<V>> create(javax.inject.Provider<AnalyticsService> analyticsServiceProvider) {
        return new RegisterVisitorPresenter_MembersInjector<>(analyticsServiceProvider);
    }

    public static <V extends RegisterVisitorMvpView> void injectAnalyticsService(RegisterVisitorPresenter<V> instance,
                                                                                 AnalyticsService analyticsService) {
        // Assigns the public field directly and replaces any earlier value.
        instance.analyticsService = analyticsService;
    }

    @Override
    public void injectMembers(RegisterVisitorPresenter<V> instance) {
        injectAnalyticsService(instance, analyticsServiceProvider.get());
    }
}
