package com.solteren.workplace.di.module;

import dagger.Module;

/**
 * Module of the ServiceComponent; services take everything they need from the application
 * component.
 */
@Module
public class ServiceModule {
}
