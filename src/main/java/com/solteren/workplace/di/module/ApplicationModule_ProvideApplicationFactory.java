/*
 * Exposes the Application stored in ApplicationModule.mApplication as the Application binding,
 * reading that field again on each get().
 */
package com.solteren.workplace.di.module;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideApplicationFactory implements Factory<Application> {
    public final ApplicationModule module;

    public ApplicationModule_ProvideApplicationFactory(ApplicationModule module) {
        this.module = module;
    }

    public static ApplicationModule_ProvideApplicationFactory create(ApplicationModule module) {
        return new ApplicationModule_ProvideApplicationFactory(module);
    }

    public static Application provideInstance(ApplicationModule module) {
        return proxyProvideApplication(module);
    }

    /**
     * Has no separate module null check: dereferencing module.mApplication throws a
     * NullPointerException when module is null. A null field fails checkNotNull with this message.
     */
    public static Application proxyProvideApplication(ApplicationModule module) {
        return Preconditions.checkNotNull(module.mApplication,
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Application get() {
        return provideInstance(module);
    }
}
