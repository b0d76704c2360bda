/*
 * Dagger factory that returns the AppZendeskService from its provider, typed as ZendeskService.
 * get() goes through provideInstance to proxyProvideZendeskService, which checks the module and
 * the service and returns the same object without creating anything.
 */
package com.solteren.workplace.di.module;

import com.solteren.workplace.service.AppZendeskService;
import com.solteren.workplace.service.ZendeskService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Binds ZendeskService to the AppZendeskService the provider returns.
 */
public final class ApplicationModule_ProvideZendeskServiceFactory implements Factory<ZendeskService> {
    public final ApplicationModule module;
    public final Provider<AppZendeskService> zendeskServiceProvider;

    public ApplicationModule_ProvideZendeskServiceFactory(ApplicationModule module,
            Provider<AppZendeskService> zendeskServiceProvider) {
        this.module = module;
        this.zendeskServiceProvider = zendeskServiceProvider;
    }

    public static ApplicationModule_ProvideZendeskServiceFactory create(ApplicationModule module,
            Provider<AppZendeskService> provider) {
        return new ApplicationModule_ProvideZendeskServiceFactory(module, provider);
    }

    public static ZendeskService provideInstance(ApplicationModule module, Provider<AppZendeskService> provider) {
        return proxyProvideZendeskService(module, provider.get());
    }

    public static ZendeskService proxyProvideZendeskService(ApplicationModule module, AppZendeskService service) {
        // A null module raises NullPointerException through throw null.
        if (module == null) {
            throw null;
        }
        // Rejects a null service with this message before it can be injected.
        return Preconditions.checkNotNull(service, "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ZendeskService get() {
        return provideInstance(module, zendeskServiceProvider);
    }
}
