/*
 * Exposes the upcoming meetings presenter as an UpcomingMeetingsMvpPresenter. get() forwards the
 * module and the presenter provider to provideInstance, which fetches an UpcomingMeetingsPresenter
 * and passes it to the proxy method. The proxy checks only that the module and the presenter are
 * non-null, then returns the presenter unchanged, so every dependency the presenter needs is
 * resolved inside the provider rather than here.
 */
package com.solteren.workplace.di.module;

import com.solteren.workplace.ui.rooms.upcomingmeetings.UpcomingMeetingsMvpPresenter;
import com.solteren.workplace.ui.rooms.upcomingmeetings.UpcomingMeetingsMvpView;
import com.solteren.workplace.ui.rooms.upcomingmeetings.UpcomingMeetingsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideUpcomingMeetingsPresenterFactory implements Factory<UpcomingMeetingsMvpPresenter<UpcomingMeetingsMvpView>> {
  public final ActivityModule module;

  /**
   * This provider is called again on each get(). Whether repeated calls share one presenter or get
   * fresh ones follows from how the provider is set up.
   */
  public final Provider<UpcomingMeetingsPresenter<UpcomingMeetingsMvpView>> presenterProvider;

  public ActivityModule_ProvideUpcomingMeetingsPresenterFactory(ActivityModule module,
      Provider<UpcomingMeetingsPresenter<UpcomingMeetingsMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public UpcomingMeetingsMvpPresenter<UpcomingMeetingsMvpView> get() {
    return provideInstance(module, presenterProvider);
  }

  public static ActivityModule_ProvideUpcomingMeetingsPresenterFactory create(
      ActivityModule module,
      Provider<UpcomingMeetingsPresenter<UpcomingMeetingsMvpView>> presenterProvider) {
    return new ActivityModule_ProvideUpcomingMeetingsPresenterFactory(module, presenterProvider);
  }

  public static UpcomingMeetingsMvpPresenter<UpcomingMeetingsMvpView> provideInstance(
      ActivityModule module,
      Provider<UpcomingMeetingsPresenter<UpcomingMeetingsMvpView>> presenterProvider) {
    // The provider is called before the module null check, so a presenter exists even when the
    // module later proves to be null.
    return proxyProvideUpcomingMeetingsPresenter(module, presenterProvider.get());
  }

  public static UpcomingMeetingsMvpPresenter<UpcomingMeetingsMvpView> proxyProvideUpcomingMeetingsPresenter(
      ActivityModule instance, UpcomingMeetingsPresenter<UpcomingMeetingsMvpView> presenter) {
    if (instance == null) {
      // throw null raises a NullPointerException, which rejects the call when the module is null.
      throw null;
    }
    // If the provider supplied null, this throws a NullPointerException with the message rather
    // than handing null to the caller.
    return Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
  }
}
