/*
 * Hands out the visitor-update presenter under its MVP interface type by pulling a concrete
 * UpdateVisitorPresenter from an injected Provider. get() delegates to the static provideInstance,
 * which calls provider.get() and passes the result to proxyProvideUpdateVisitorPresenter for the
 * null checks. No instance is kept between calls.
 */
package com.solteren.workplace.di.module;

import com.solteren.workplace.ui.registervisitor.updateguests.UpdateVisitorMvpPresenter;
import com.solteren.workplace.ui.registervisitor.updateguests.UpdateVisitorMvpView;
import com.solteren.workplace.ui.registervisitor.updateguests.UpdateVisitorPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideUpdateVisitorPresenterFactory
        implements Factory<UpdateVisitorMvpPresenter<UpdateVisitorMvpView>> {
    public final ActivityModule module;
    /**
     * Asked again on every get(), so two callers get the same object only if this provider returns
     * one.
     */
    public final Provider<UpdateVisitorPresenter<UpdateVisitorMvpView>> presenterProvider;

    public ActivityModule_ProvideUpdateVisitorPresenterFactory(ActivityModule module,
            Provider<UpdateVisitorPresenter<UpdateVisitorMvpView>> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    public static ActivityModule_ProvideUpdateVisitorPresenterFactory create(ActivityModule module,
            Provider<UpdateVisitorPresenter<UpdateVisitorMvpView>> provider) {
        return new ActivityModule_ProvideUpdateVisitorPresenterFactory(module, provider);
    }

    /**
     * Static, so it can be called without building a factory; it performs exactly one provider
     * lookup per call.
     */
    public static UpdateVisitorMvpPresenter<UpdateVisitorMvpView> provideInstance(ActivityModule module,
            Provider<UpdateVisitorPresenter<UpdateVisitorMvpView>> provider) {
        return proxyProvideUpdateVisitorPresenter(module, provider.get());
    }

    public static UpdateVisitorMvpPresenter<UpdateVisitorMvpView> proxyProvideUpdateVisitorPresenter(ActivityModule module,
            UpdateVisitorPresenter<UpdateVisitorMvpView> presenter) {
        // A null module makes `throw null` raise a NullPointerException before the presenter is
        // looked at.
        if (module == null) {
            throw null;
        }
        // Returns the same object it was given, only widened to the interface; null fails with
        // this message.
        return Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public UpdateVisitorMvpPresenter<UpdateVisitorMvpView> get() {
        return provideInstance(module, presenterProvider);
    }
}
