/*
 * Builds a new CalligraphyConfig on every get(). The config sets the SourceSansPro regular font as
 * the default path and names R.attr.fontPath as the attribute holding a per-view font path. The
 * module is only null-checked.
 */
package com.solteren.workplace.di.module;

import com.solteren.workplace.R;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public final class ApplicationModule_ProvideCalligraphyDefaultConfigFactory implements Factory<CalligraphyConfig> {
    public final ApplicationModule module;

    public ApplicationModule_ProvideCalligraphyDefaultConfigFactory(ApplicationModule module) {
        this.module = module;
    }

    public static ApplicationModule_ProvideCalligraphyDefaultConfigFactory create(ApplicationModule module) {
        return new ApplicationModule_ProvideCalligraphyDefaultConfigFactory(module);
    }

    /**
     * No Provider is needed because the config is assembled from constants.
     */
    public static CalligraphyConfig provideInstance(ApplicationModule module) {
        return proxyProvideCalligraphyDefaultConfig(module);
    }

    public static CalligraphyConfig proxyProvideCalligraphyDefaultConfig(ApplicationModule module) {
        // `throw null` raises a NullPointerException before any builder work when the module is
        // missing.
        if (module == null) {
            throw null;
        }
        // The builder runs again on each call, so every caller receives a separate but identically
        // configured CalligraphyConfig.
        return Preconditions.checkNotNull(new CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/source-sans-pro/SourceSansPro-Regular.ttf")
                .setFontAttrId(R.attr.fontPath)
                .build(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public CalligraphyConfig get() {
        return provideInstance(module);
    }
}
