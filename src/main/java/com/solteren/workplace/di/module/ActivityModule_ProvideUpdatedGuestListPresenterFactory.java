/*
 * Resolves UpdateGuestListMvpPresenter<UpdateGuestListMvpView> by taking an
 * UpdateGuestListPresenter from its Provider and returning it unchanged under the interface type.
 * Control runs from get() through provideInstance into proxyProvideUpdatedGuestListPresenter. That
 * last method requires a non-null module and a non-null presenter.
 */
package com.solteren.workplace.di.module;

import com.solteren.workplace.ui.registervisitor.updateguestlist.UpdateGuestListMvpPresenter;
import com.solteren.workplace.ui.registervisitor.updateguestlist.UpdateGuestListMvpView;
import com.solteren.workplace.ui.registervisitor.updateguestlist.UpdateGuestListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideUpdatedGuestListPresenterFactory
        implements Factory<UpdateGuestListMvpPresenter<UpdateGuestListMvpView>> {
    public final ActivityModule module;
    /**
     * Not read until get() runs, so building this factory creates no presenter.
     */
    public final Provider<UpdateGuestListPresenter<UpdateGuestListMvpView>> presenterProvider;

    public ActivityModule_ProvideUpdatedGuestListPresenterFactory(ActivityModule module,
            Provider<UpdateGuestListPresenter<UpdateGuestListMvpView>> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    /**
     * Equivalent to the constructor; it exists so callers can build the factory without naming the
     * constructor.
     */
    public static ActivityModule_ProvideUpdatedGuestListPresenterFactory create(ActivityModule module,
            Provider<UpdateGuestListPresenter<UpdateGuestListMvpView>> provider) {
        return new ActivityModule_ProvideUpdatedGuestListPresenterFactory(module, provider);
    }

    /**
     * Each call triggers one provider.get(), then the checks; no result is remembered.
     */
    public static UpdateGuestListMvpPresenter<UpdateGuestListMvpView> provideInstance(ActivityModule module,
            Provider<UpdateGuestListPresenter<UpdateGuestListMvpView>> provider) {
        return proxyProvideUpdatedGuestListPresenter(module, provider.get());
    }

    public static UpdateGuestListMvpPresenter<UpdateGuestListMvpView> proxyProvideUpdatedGuestListPresenter(ActivityModule module,
            UpdateGuestListPresenter<UpdateGuestListMvpView> presenter) {
        // `throw null` raises a NullPointerException, so a factory built with a null module fails
        // on its first get() rather than when it is created.
        if (module == null) {
            throw null;
        }
        // The presenter must be non-null; otherwise a NullPointerException with this message is
        // thrown.
        return Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public UpdateGuestListMvpPresenter<UpdateGuestListMvpView> get() {
        return provideInstance(module, presenterProvider);
    }
}
