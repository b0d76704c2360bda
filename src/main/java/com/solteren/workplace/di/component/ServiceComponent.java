/*
 * Declares the per-service injector that fills SyncService's @Inject members using ServiceModule
 * plus the bindings ApplicationComponent exposes.
 */
package com.solteren.workplace.di.component;

import com.solteren.workplace.di.PerService;
import com.solteren.workplace.di.module.ServiceModule;
import com.solteren.workplace.service.SyncService;

import dagger.Component;

@PerService
@Component(dependencies = ApplicationComponent.class, modules = ServiceModule.class)
public interface ServiceComponent {
    void inject(SyncService syncService);
}
