/*
 * Dagger factory that hands out the AppPreferencesHelper from its provider as the
 * PreferencesHelper. get() calls provideInstance, which pulls the helper from the provider and
 * passes it to proxyProvidePreferencesHelper. That method checks the module and the helper, then
 * returns the helper itself. No new object is made here, so the helper's scope is whatever its
 * provider gives.
 */
package com.solteren.workplace.di.module;

import com.solteren.workplace.data.prefs.AppPreferencesHelper;
import com.solteren.workplace.data.prefs.PreferencesHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Binds the PreferencesHelper interface to the AppPreferencesHelper supplied by the provider.
 */
public final class ApplicationModule_ProvidePreferencesHelperFactory implements Factory<PreferencesHelper> {
    public final ApplicationModule module;
    public final Provider<AppPreferencesHelper> appPreferencesHelperProvider;

    public ApplicationModule_ProvidePreferencesHelperFactory(ApplicationModule module,
            Provider<AppPreferencesHelper> appPreferencesHelperProvider) {
        this.module = module;
        this.appPreferencesHelperProvider = appPreferencesHelperProvider;
    }

    public static ApplicationModule_ProvidePreferencesHelperFactory create(ApplicationModule module,
            Provider<AppPreferencesHelper> provider) {
        return new ApplicationModule_ProvidePreferencesHelperFactory(module, provider);
    }

    public static PreferencesHelper provideInstance(ApplicationModule module, Provider<AppPreferencesHelper> provider) {
        return proxyProvidePreferencesHelper(module, provider.get());
    }

    public static PreferencesHelper proxyProvidePreferencesHelper(ApplicationModule module, AppPreferencesHelper helper) {
        // A null module is rejected through throw null, which raises NullPointerException, even
        // though the module is not otherwise used.
        if (module == null) {
            throw null;
        }
        // A null helper fails here with NullPointerException carrying this message, instead of
        // reaching an injection site.
        return Preconditions.checkNotNull(helper, "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public PreferencesHelper get() {
        return provideInstance(module, appPreferencesHelperProvider);
    }
}
