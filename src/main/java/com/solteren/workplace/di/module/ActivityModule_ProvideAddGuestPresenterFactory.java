/*
 * Supplies AddGuestMvpPresenter by asking presenterProvider for a concrete AddGuestPresenter on
 * every get. It then passes that presenter through ActivityModule.provideAddGuestPresenter, which
 * returns it unchanged as the interface type. Whether repeated calls yield one presenter or
 * several depends only on the provider handed to create.
 */
package com.solteren.workplace.di.module;

import com.solteren.workplace.ui.registervisitor.addGuests.AddGuestMvpPresenter;
import com.solteren.workplace.ui.registervisitor.addGuests.AddGuestMvpView;
import com.solteren.workplace.ui.registervisitor.addGuests.AddGuestPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideAddGuestPresenterFactory implements Factory<AddGuestMvpPresenter<AddGuestMvpView>> {
  public final ActivityModule module;

  /**
   * Consulted on each get, not at construction, so building the factory does not build a
   * presenter.
   */
  public final Provider<AddGuestPresenter<AddGuestMvpView>> presenterProvider;

  public ActivityModule_ProvideAddGuestPresenterFactory(ActivityModule module,
      Provider<AddGuestPresenter<AddGuestMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public AddGuestMvpPresenter<AddGuestMvpView> get() {
    return provideInstance(module, presenterProvider);
  }

  public static AddGuestMvpPresenter<AddGuestMvpView> provideInstance(ActivityModule module,
      Provider<AddGuestPresenter<AddGuestMvpView>> presenterProvider) {
    return proxyProvideAddGuestPresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideAddGuestPresenterFactory create(ActivityModule module,
      Provider<AddGuestPresenter<AddGuestMvpView>> presenterProvider) {
    return new ActivityModule_ProvideAddGuestPresenterFactory(module, presenterProvider);
  }

  public static AddGuestMvpPresenter<AddGuestMvpView> proxyProvideAddGuestPresenter(
      ActivityModule instance, AddGuestPresenter<AddGuestMvpView> presenter) {
    // Fails only if the module method returns null, which here can only mean the provider itself
    // produced null.
    return Preconditions.checkNotNull(instance.provideAddGuestPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
