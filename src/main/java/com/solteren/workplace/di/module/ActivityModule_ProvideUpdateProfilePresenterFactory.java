/*
 * Supplies the update-profile presenter to anyone who asks for
 * UpdateProfileMvpPresenter<UpdateProfileMvpView>. It takes an UpdateProfilePresenter from an
 * injected Provider and returns it as the interface type. Each get() call goes through
 * provideInstance and then proxyProvideUpdateProfilePresenter, and this factory caches nothing
 * along the way.
 */
package com.solteren.workplace.di.module;

import com.solteren.workplace.ui.profile.update.UpdateProfileMvpPresenter;
import com.solteren.workplace.ui.profile.update.UpdateProfileMvpView;
import com.solteren.workplace.ui.profile.update.UpdateProfilePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideUpdateProfilePresenterFactory
        implements Factory<UpdateProfileMvpPresenter<UpdateProfileMvpView>> {
    public final ActivityModule module;
    /**
     * Queried once per get() call, so whether callers share one presenter depends entirely on this
     * provider.
     */
    public final Provider<UpdateProfilePresenter<UpdateProfileMvpView>> presenterProvider;

    public ActivityModule_ProvideUpdateProfilePresenterFactory(ActivityModule module,
            Provider<UpdateProfilePresenter<UpdateProfileMvpView>> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    public static ActivityModule_ProvideUpdateProfilePresenterFactory create(ActivityModule module,
            Provider<UpdateProfilePresenter<UpdateProfileMvpView>> provider) {
        return new ActivityModule_ProvideUpdateProfilePresenterFactory(module, provider);
    }

    /**
     * Resolves the provider before the module check runs, so a failing provider surfaces its own
     * error first.
     */
    public static UpdateProfileMvpPresenter<UpdateProfileMvpView> provideInstance(ActivityModule module,
            Provider<UpdateProfilePresenter<UpdateProfileMvpView>> provider) {
        return proxyProvideUpdateProfilePresenter(module, provider.get());
    }

    public static UpdateProfileMvpPresenter<UpdateProfileMvpView> proxyProvideUpdateProfilePresenter(ActivityModule module,
            UpdateProfilePresenter<UpdateProfileMvpView> presenter) {
        // `throw null` raises a NullPointerException, so a missing module stops the call before
        // the presenter is returned.
        if (module == null) {
            throw null;
        }
        // A null presenter from the provider fails here with a NullPointerException carrying this
        // message, instead of reaching the view.
        return Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public UpdateProfileMvpPresenter<UpdateProfileMvpView> get() {
        return provideInstance(module, presenterProvider);
    }
}
