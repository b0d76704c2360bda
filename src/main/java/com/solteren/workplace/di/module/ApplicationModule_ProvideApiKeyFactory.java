/*
 * Returns one fixed string constant as a String binding on each get() call. The module is checked
 * for null but contributes nothing to the value.
 */
package com.solteren.workplace.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideApiKeyFactory implements Factory<String> {
    public final ApplicationModule module;

    public ApplicationModule_ProvideApiKeyFactory(ApplicationModule module) {
        this.module = module;
    }

    public static ApplicationModule_ProvideApiKeyFactory create(ApplicationModule module) {
        return new ApplicationModule_ProvideApiKeyFactory(module);
    }

    /**
     * Needs no Provider because the value is a literal.
     */
    public static String provideInstance(ApplicationModule module) {
        return proxyProvideApiKey(module);
    }

    public static String proxyProvideApiKey(ApplicationModule module) {
        if (module == null) {
            // `throw null` raises a NullPointerException for a missing module even though the
            // value does not use it.
            throw null;
        }
        // The argument is a non-null literal, so this check always passes and simply returns it.
        return Preconditions.checkNotNull("ABCXYZ123TEST", "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public String get() {
        return provideInstance(module);
    }
}
