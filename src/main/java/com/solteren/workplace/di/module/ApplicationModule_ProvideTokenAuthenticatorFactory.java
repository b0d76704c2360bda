/*
 * Dagger factory that builds a new TokenAuthenticator from a DataManager and an ApiHeader. get()
 * passes both providers to provideInstance, which resolves them with the DataManager first and
 * hands the results to proxyProvideTokenAuthenticator. That method checks the module, then
 * constructs the authenticator with the two instances.
 */
package com.solteren.workplace.di.module;

import com.solteren.workplace.data.DataManager;
import com.solteren.workplace.data.network.ApiHeader;
import com.solteren.workplace.data.network.TokenAuthenticator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the OkHttp authenticator that refreshes the token on a 401, sharing the app's header.
 */
public final class ApplicationModule_ProvideTokenAuthenticatorFactory implements Factory<TokenAuthenticator> {
    public final ApplicationModule module;
    /**
     * Both providers are resolved on every get(), so each authenticator receives whatever
     * instances they return at that time.
     */
    public final Provider<DataManager> dataManagerProvider;
    public final Provider<ApiHeader> apiHeaderProvider;

    public ApplicationModule_ProvideTokenAuthenticatorFactory(ApplicationModule module,
            Provider<DataManager> dataManagerProvider, Provider<ApiHeader> apiHeaderProvider) {
        this.module = module;
        this.dataManagerProvider = dataManagerProvider;
        this.apiHeaderProvider = apiHeaderProvider;
    }

    public static ApplicationModule_ProvideTokenAuthenticatorFactory create(ApplicationModule module,
            Provider<DataManager> dataManagerProvider, Provider<ApiHeader> apiHeaderProvider) {
        return new ApplicationModule_ProvideTokenAuthenticatorFactory(module, dataManagerProvider, apiHeaderProvider);
    }

    public static TokenAuthenticator provideInstance(ApplicationModule module,
            Provider<DataManager> dataManagerProvider, Provider<ApiHeader> apiHeaderProvider) {
        return proxyProvideTokenAuthenticator(module, dataManagerProvider.get(), apiHeaderProvider.get());
    }

    public static TokenAuthenticator proxyProvideTokenAuthenticator(ApplicationModule module,
            DataManager dataManager, ApiHeader apiHeader) {
        // throw null gives a NullPointerException when the module is missing, before anything is
        // built.
        if (module == null) {
            throw null;
        }
        // Construction happens only after the module check, and the null check always passes for a
        // freshly created object.
        return Preconditions.checkNotNull(new TokenAuthenticator(dataManager, apiHeader),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public TokenAuthenticator get() {
        return provideInstance(module, dataManagerProvider, apiHeaderProvider);
    }
}
