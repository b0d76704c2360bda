/*
 * Provides the meeting update presenter typed as UpdateMeetingsMvpPresenter. get() hands the
 * stored module and presenter provider to provideInstance, which takes an UpdateMeetingsPresenter
 * from the provider and passes it through the proxy method. The proxy returns that same instance
 * after checking that both the module and the presenter are non-null.
 */
package com.solteren.workplace.di.module;

import com.solteren.workplace.ui.rooms.updatemeetings.UpdateMeetingsMvpPresenter;
import com.solteren.workplace.ui.rooms.updatemeetings.UpdateMeetingsMvpView;
import com.solteren.workplace.ui.rooms.updatemeetings.UpdateMeetingsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideUpdateMeetingsPresenterFactory implements Factory<UpdateMeetingsMvpPresenter<UpdateMeetingsMvpView>> {
  public final ActivityModule module;

  /**
   * This provider is queried each time get() runs. Whether one presenter is reused across calls
   * depends on the provider, not on this class.
   */
  public final Provider<UpdateMeetingsPresenter<UpdateMeetingsMvpView>> presenterProvider;

  public ActivityModule_ProvideUpdateMeetingsPresenterFactory(ActivityModule module,
      Provider<UpdateMeetingsPresenter<UpdateMeetingsMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public UpdateMeetingsMvpPresenter<UpdateMeetingsMvpView> get() {
    return provideInstance(module, presenterProvider);
  }

  public static ActivityModule_ProvideUpdateMeetingsPresenterFactory create(ActivityModule module,
      Provider<UpdateMeetingsPresenter<UpdateMeetingsMvpView>> presenterProvider) {
    return new ActivityModule_ProvideUpdateMeetingsPresenterFactory(module, presenterProvider);
  }

  public static UpdateMeetingsMvpPresenter<UpdateMeetingsMvpView> provideInstance(
      ActivityModule module,
      Provider<UpdateMeetingsPresenter<UpdateMeetingsMvpView>> presenterProvider) {
    // Because presenterProvider.get() is evaluated first, the presenter is built before the proxy
    // checks the module.
    return proxyProvideUpdateMeetingsPresenter(module, presenterProvider.get());
  }

  public static UpdateMeetingsMvpPresenter<UpdateMeetingsMvpView> proxyProvideUpdateMeetingsPresenter(
      ActivityModule instance, UpdateMeetingsPresenter<UpdateMeetingsMvpView> presenter) {
    if (instance == null) {
      // throw null throws a NullPointerException, so a null module is refused here.
      throw null;
    }
    // If the provider returned null, this throws a NullPointerException with the message, so null
    // never reaches the caller.
    return Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
  }
}
