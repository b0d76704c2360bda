/*
 * Builds a fresh WorkplaceInfoAdapter over a new ArrayList on every get() call. As a result, no
 * two callers share an adapter or its backing list through this factory. The module is needed only
 * for its null check.
 */
package com.solteren.workplace.di.module;

import com.solteren.workplace.ui.workplaceinfo.WorkplaceInfoAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

public final class ActivityModule_ProvideWorkplaceInfoAdapterFactory implements Factory<WorkplaceInfoAdapter> {
    /**
     * Read only by the null check in proxyProvideWorkplaceInfoAdapter; no state is taken from it.
     */
    public final ActivityModule module;

    public ActivityModule_ProvideWorkplaceInfoAdapterFactory(ActivityModule module) {
        this.module = module;
    }

    public static ActivityModule_ProvideWorkplaceInfoAdapterFactory create(ActivityModule module) {
        return new ActivityModule_ProvideWorkplaceInfoAdapterFactory(module);
    }

    /**
     * Takes no Provider because the adapter needs nothing injected; it constructs the adapter
     * directly.
     */
    public static WorkplaceInfoAdapter provideInstance(ActivityModule module) {
        return proxyProvideWorkplaceInfoAdapter(module);
    }

    public static WorkplaceInfoAdapter proxyProvideWorkplaceInfoAdapter(ActivityModule module) {
        // `throw null` raises a NullPointerException when the module is missing.
        if (module == null) {
            throw null;
        }
        // The adapter starts with an empty list
        return Preconditions.checkNotNull(new WorkplaceInfoAdapter(new ArrayList<>()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public WorkplaceInfoAdapter get() {
        return provideInstance(module);
    }
}
