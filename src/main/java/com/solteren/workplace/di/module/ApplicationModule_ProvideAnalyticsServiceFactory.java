/*
 * Binds the AnalyticsService interface to the AppAnalyticsService implementation. Each get() asks
 * the injected Provider for an AppAnalyticsService, checks both the module and the service for
 * null, and returns the service as the interface type.
 */
package com.solteren.workplace.di.module;

import com.solteren.workplace.service.AnalyticsService;
import com.solteren.workplace.service.AppAnalyticsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideAnalyticsServiceFactory implements Factory<AnalyticsService> {
    public final ApplicationModule module;
    /**
     * Looked up on every get(); any reuse of one service instance comes from this provider, not
     * from here.
     */
    public final Provider<AppAnalyticsService> analyticsServiceProvider;

    public ApplicationModule_ProvideAnalyticsServiceFactory(ApplicationModule module,
            Provider<AppAnalyticsService> analyticsServiceProvider) {
        this.module = module;
        this.analyticsServiceProvider = analyticsServiceProvider;
    }

    public static ApplicationModule_ProvideAnalyticsServiceFactory create(ApplicationModule module,
            Provider<AppAnalyticsService> provider) {
        return new ApplicationModule_ProvideAnalyticsServiceFactory(module, provider);
    }

    /**
     * Resolves the provider first, then checks, so a failing provider throws before the module
     * check.
     */
    public static AnalyticsService provideInstance(ApplicationModule module, Provider<AppAnalyticsService> provider) {
        return proxyProvideAnalyticsService(module, provider.get());
    }

    /**
     * Widens AppAnalyticsService to AnalyticsService without wrapping or copying it.
     */
    public static AnalyticsService proxyProvideAnalyticsService(ApplicationModule module, AppAnalyticsService service) {
        if (module == null) {
            throw null;
        }
        // A null service becomes a NullPointerException with this message.
        return Preconditions.checkNotNull(service, "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public AnalyticsService get() {
        return provideInstance(module, analyticsServiceProvider);
    }
}
