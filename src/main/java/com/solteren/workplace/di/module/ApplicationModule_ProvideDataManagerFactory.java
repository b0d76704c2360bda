/*
 * Binds the DataManager interface to AppDataManager. Each get() asks the injected Provider for an
 * AppDataManager, checks the module and the manager for null, and returns the manager typed as
 * DataManager. Sharing one manager across callers depends on that provider.
 */
package com.solteren.workplace.di.module;

import com.solteren.workplace.data.AppDataManager;
import com.solteren.workplace.data.DataManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideDataManagerFactory implements Factory<DataManager> {
    public final ApplicationModule module;
    /**
     * Looked up on every get(); no manager is cached by this factory.
     */
    public final Provider<AppDataManager> appDataManagerProvider;

    public ApplicationModule_ProvideDataManagerFactory(ApplicationModule module,
            Provider<AppDataManager> appDataManagerProvider) {
        this.module = module;
        this.appDataManagerProvider = appDataManagerProvider;
    }

    public static ApplicationModule_ProvideDataManagerFactory create(ApplicationModule module,
            Provider<AppDataManager> provider) {
        return new ApplicationModule_ProvideDataManagerFactory(module, provider);
    }

    /**
     * One provider lookup per call, then the checks in proxyProvideDataManager.
     */
    public static DataManager provideInstance(ApplicationModule module, Provider<AppDataManager> provider) {
        return proxyProvideDataManager(module, provider.get());
    }

    /**
     * Returns the provided manager itself, widened to the interface; `throw null` raises a
     * NullPointerException for a null module.
     */
    public static DataManager proxyProvideDataManager(ApplicationModule module, AppDataManager manager) {
        if (module == null) {
            throw null;
        }
        // A null manager becomes a NullPointerException with this message.
        return Preconditions.checkNotNull(manager, "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public DataManager get() {
        return provideInstance(module, appDataManagerProvider);
    }
}
