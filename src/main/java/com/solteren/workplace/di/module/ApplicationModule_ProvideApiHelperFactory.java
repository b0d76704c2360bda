/*
 * Binds the ApiHelper interface to AppApiHelper. It takes the implementation from an injected
 * Provider on each get(), checks that the module and the helper are non-null, and returns the
 * helper under the interface type.
 */
package com.solteren.workplace.di.module;

import com.solteren.workplace.data.network.ApiHelper;
import com.solteren.workplace.data.network.AppApiHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideApiHelperFactory implements Factory<ApiHelper> {
    public final ApplicationModule module;
    /**
     * Asked once per get(); this factory holds no helper between calls.
     */
    public final Provider<AppApiHelper> appApiHelperProvider;

    public ApplicationModule_ProvideApiHelperFactory(ApplicationModule module,
            Provider<AppApiHelper> appApiHelperProvider) {
        this.module = module;
        this.appApiHelperProvider = appApiHelperProvider;
    }

    public static ApplicationModule_ProvideApiHelperFactory create(ApplicationModule module,
            Provider<AppApiHelper> provider) {
        return new ApplicationModule_ProvideApiHelperFactory(module, provider);
    }

    /**
     * Static path used by get(): one provider lookup followed by the null checks.
     */
    public static ApiHelper provideInstance(ApplicationModule module, Provider<AppApiHelper> provider) {
        return proxyProvideApiHelper(module, provider.get());
    }

    /**
     * Returns the supplied helper itself as ApiHelper; `throw null` raises a NullPointerException
     * if the module is null.
     */
    public static ApiHelper proxyProvideApiHelper(ApplicationModule module, AppApiHelper helper) {
        if (module == null) {
            throw null;
        }
        // A null helper fails here with this message instead of being returned.
        return Preconditions.checkNotNull(helper, "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ApiHelper get() {
        return provideInstance(module, appApiHelperProvider);
    }
}
