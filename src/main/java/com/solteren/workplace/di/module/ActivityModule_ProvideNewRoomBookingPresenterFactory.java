/*
 * Provides the new-room-booking presenter: callers ask for
 * NewRoomBookingMvpPresenter<NewRoomBookingMvpView> and receive the NewRoomBookingPresenter that
 * the stored provider produces. Calls flow from get() through provideInstance, which resolves the
 * presenter, into proxyProvideNewRoomBookingPresenter, which performs the null checks and returns
 * it.
 */
package com.solteren.workplace.di.module;

import com.solteren.workplace.ui.rooms.newroombookingpage.NewRoomBookingMvpPresenter;
import com.solteren.workplace.ui.rooms.newroombookingpage.NewRoomBookingMvpView;
import com.solteren.workplace.ui.rooms.newroombookingpage.NewRoomBookingPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideNewRoomBookingPresenterFactory
    implements Factory<NewRoomBookingMvpPresenter<NewRoomBookingMvpView>> {
  /**
   * Must be non-null by the time get() is called, otherwise the proxy method throws
   * NullPointerException.
   */
  public final ActivityModule module;

  public final Provider<NewRoomBookingPresenter<NewRoomBookingMvpView>> presenterProvider;

  public ActivityModule_ProvideNewRoomBookingPresenterFactory(
      ActivityModule module,
      Provider<NewRoomBookingPresenter<NewRoomBookingMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public NewRoomBookingMvpPresenter<NewRoomBookingMvpView> get() {
    return provideInstance(module, presenterProvider);
  }

  public static ActivityModule_ProvideNewRoomBookingPresenterFactory
      create(
          ActivityModule module,
          Provider<NewRoomBookingPresenter<NewRoomBookingMvpView>> presenterProvider) {
    return new ActivityModule_ProvideNewRoomBookingPresenterFactory(module, presenterProvider);
  }

  public static NewRoomBookingMvpPresenter<NewRoomBookingMvpView>
      provideInstance(
          ActivityModule module,
          Provider<NewRoomBookingPresenter<NewRoomBookingMvpView>> presenterProvider) {
    // The provider is resolved on every get(); any scoping or reuse comes from the provider, not
    // from this class.
    return proxyProvideNewRoomBookingPresenter(module, presenterProvider.get());
  }

  public static NewRoomBookingMvpPresenter<NewRoomBookingMvpView>
      proxyProvideNewRoomBookingPresenter(
          ActivityModule instance, NewRoomBookingPresenter<NewRoomBookingMvpView> presenter) {
    if (instance == null) {
      throw null;
    }
    // The presenter is returned as is, with no wrapping; a null one raises NullPointerException
    // with this message.
    return Preconditions.checkNotNull(
        presenter, "Cannot return null from a non-@Nullable @Provides method");
  }
}
