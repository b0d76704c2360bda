/*
 * Supplies the preference file name as a String binding and returns the same literal each time
 * get() is called. The module is checked for null and otherwise unused.
 */
package com.solteren.workplace.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvidePreferenceNameFactory implements Factory<String> {
    public final ApplicationModule module;

    public ApplicationModule_ProvidePreferenceNameFactory(ApplicationModule module) {
        this.module = module;
    }

    public static ApplicationModule_ProvidePreferenceNameFactory create(ApplicationModule module) {
        return new ApplicationModule_ProvidePreferenceNameFactory(module);
    }

    public static String provideInstance(ApplicationModule module) {
        return proxyProvidePreferenceName(module);
    }

    /**
     * No Provider is involved because the value is fixed.
     */
    public static String proxyProvidePreferenceName(ApplicationModule module) {
        if (module == null) {
            // `throw null` raises a NullPointerException if the module reference is null.
            throw null;
        }
        // The literal is never null, so this check always passes and returns the string unchanged.
        return Preconditions.checkNotNull("solteren_pref", "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public String get() {
        return provideInstance(module);
    }
}
