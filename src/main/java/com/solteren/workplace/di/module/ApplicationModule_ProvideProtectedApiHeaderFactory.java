/*
 * Dagger factory that builds a new ApiHeader.ProtectedApiHeader on every get(). provideInstance
 * asks the provider for the PreferencesHelper, and proxyProvideProtectedApiHeader reads the token
 * type and the access token from it and passes them to the header constructor. Each call reads the
 * preferences again, so the header gets the values stored at the moment it is built.
 */
package com.solteren.workplace.di.module;

import com.solteren.workplace.data.network.ApiHeader;
import com.solteren.workplace.data.prefs.PreferencesHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the protected header from the token type and access token stored in the preferences, so
 * a member signed in before a restart keeps sending the stored token.
 */
public final class ApplicationModule_ProvideProtectedApiHeaderFactory implements Factory<ApiHeader.ProtectedApiHeader> {
    public final ApplicationModule module;
    public final Provider<PreferencesHelper> preferencesHelperProvider;

    public ApplicationModule_ProvideProtectedApiHeaderFactory(ApplicationModule module,
            Provider<PreferencesHelper> preferencesHelperProvider) {
        this.module = module;
        this.preferencesHelperProvider = preferencesHelperProvider;
    }

    public static ApplicationModule_ProvideProtectedApiHeaderFactory create(ApplicationModule module,
            Provider<PreferencesHelper> provider) {
        return new ApplicationModule_ProvideProtectedApiHeaderFactory(module, provider);
    }

    public static ApiHeader.ProtectedApiHeader provideInstance(ApplicationModule module, Provider<PreferencesHelper> provider) {
        return proxyProvideProtectedApiHeader(module, provider.get());
    }

    public static ApiHeader.ProtectedApiHeader proxyProvideProtectedApiHeader(ApplicationModule module,
            PreferencesHelper preferencesHelper) {
        // throw null raises NullPointerException when the module is missing.
        if (module == null) {
            throw null;
        }
        // Java evaluates the arguments left to right, so the token type is read before the access
        // token. The null check cannot fail, because new never yields null.
        return Preconditions.checkNotNull(new ApiHeader.ProtectedApiHeader(
                preferencesHelper.getTokenType(),
                preferencesHelper.getAccessToken()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ApiHeader.ProtectedApiHeader get() {
        return provideInstance(module, preferencesHelperProvider);
    }
}
