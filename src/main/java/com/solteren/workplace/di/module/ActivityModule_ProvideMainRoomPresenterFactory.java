/*
 * Supplies the rooms screen's presenter, MainRoomPresenter, to anything that asks for the
 * MainRoomMvpPresenter<MainRoomMvpView> interface. get() hands the stored module and provider to
 * provideInstance, which resolves the presenter and passes it to proxyProvideMainRoomPresenter.
 */
package com.solteren.workplace.di.module;

import com.solteren.workplace.ui.rooms.mainroomcontroller.MainRoomMvpPresenter;
import com.solteren.workplace.ui.rooms.mainroomcontroller.MainRoomMvpView;
import com.solteren.workplace.ui.rooms.mainroomcontroller.MainRoomPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideMainRoomPresenterFactory
    implements Factory<MainRoomMvpPresenter<MainRoomMvpView>> {
  public final ActivityModule module;

  /**
   * Source of the concrete presenter; it is queried inside get(), not in the constructor.
   */
  public final Provider<MainRoomPresenter<MainRoomMvpView>> presenterProvider;

  public ActivityModule_ProvideMainRoomPresenterFactory(
      ActivityModule module, Provider<MainRoomPresenter<MainRoomMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public MainRoomMvpPresenter<MainRoomMvpView> get() {
    return provideInstance(module, presenterProvider);
  }

  /**
   * Static entry point equivalent to the constructor. It stores the arguments without checking
   * them, so nulls surface only when get() runs.
   */
  public static ActivityModule_ProvideMainRoomPresenterFactory create(
      ActivityModule module, Provider<MainRoomPresenter<MainRoomMvpView>> presenterProvider) {
    return new ActivityModule_ProvideMainRoomPresenterFactory(module, presenterProvider);
  }

  public static MainRoomMvpPresenter<MainRoomMvpView> provideInstance(
      ActivityModule module, Provider<MainRoomPresenter<MainRoomMvpView>> presenterProvider) {
    return proxyProvideMainRoomPresenter(module, presenterProvider.get());
  }

  public static MainRoomMvpPresenter<MainRoomMvpView> proxyProvideMainRoomPresenter(
      ActivityModule instance, MainRoomPresenter<MainRoomMvpView> presenter) {
    if (instance == null) {
      throw null;
    }
    // Returns the presenter as given, or throws NullPointerException with this message if it is
    // null.
    return Preconditions.checkNotNull(
        presenter, "Cannot return null from a non-@Nullable @Provides method");
  }
}
