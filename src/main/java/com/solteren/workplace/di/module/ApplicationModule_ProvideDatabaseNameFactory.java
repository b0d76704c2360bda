/*
 * Supplies the database file name as a String binding, the same literal on every get() call. The
 * module is only checked for null.
 */
package com.solteren.workplace.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideDatabaseNameFactory implements Factory<String> {
    public final ApplicationModule module;

    public ApplicationModule_ProvideDatabaseNameFactory(ApplicationModule module) {
        this.module = module;
    }

    public static ApplicationModule_ProvideDatabaseNameFactory create(ApplicationModule module) {
        return new ApplicationModule_ProvideDatabaseNameFactory(module);
    }

    public static String provideInstance(ApplicationModule module) {
        return proxyProvideDatabaseName(module);
    }

    /**
     * Takes no Provider since the name is a constant.
     */
    public static String proxyProvideDatabaseName(ApplicationModule module) {
        if (module == null) {
            // `throw null` raises a NullPointerException when the module is missing.
            throw null;
        }
        // A non-null literal, so the check always passes and returns the same string.
        return Preconditions.checkNotNull("solteren.db", "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public String get() {
        return provideInstance(module);
    }
}
