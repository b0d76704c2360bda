/*
 * Provides the module's Application as the Context binding, so anything asking for a Context
 * receives the application-wide instance.
 */
package com.solteren.workplace.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideContextFactory implements Factory<Context> {
    public final ApplicationModule module;

    public ApplicationModule_ProvideContextFactory(ApplicationModule module) {
        this.module = module;
    }

    public static ApplicationModule_ProvideContextFactory create(ApplicationModule module) {
        return new ApplicationModule_ProvideContextFactory(module);
    }

    public static Context provideInstance(ApplicationModule module) {
        return proxyProvideContext(module);
    }

    /**
     * Reads the same mApplication field as the Application binding. A null module throws a
     * NullPointerException on the field access, and a null field fails checkNotNull with this
     * message.
     */
    public static Context proxyProvideContext(ApplicationModule module) {
        return Preconditions.checkNotNull(module.mApplication,
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Context get() {
        return provideInstance(module);
    }
}
