package com.solteren.workplace.di.module;

import android.app.Application;

import dagger.Module;

/**
 * Application-wide dependencies; the application instance is exposed to the generated factories.
 */
@Module
public class ApplicationModule {

    /**
     * The Application and Context factories read this field directly and fail their null check if
     * it is null.
     */
    public final Application mApplication;

    public ApplicationModule(Application app) {
        mApplication = app;
    }

}
