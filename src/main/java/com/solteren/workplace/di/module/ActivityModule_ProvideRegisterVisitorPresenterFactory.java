/*
 * Supplies the register-visitor screen's presenter: callers depending on
 * RegisterVisitorMvpPresenter<RegisterVisitorMvpView> receive whatever RegisterVisitorPresenter
 * the stored provider yields. The chain runs from get() to provideInstance, which resolves the
 * presenter. It ends in proxyProvideRegisterVisitorPresenter, which null-checks the module and the
 * presenter and returns the presenter.
 */
package com.solteren.workplace.di.module;

import com.solteren.workplace.ui.registervisitor.RegisterVisitorMvpPresenter;
import com.solteren.workplace.ui.registervisitor.RegisterVisitorMvpView;
import com.solteren.workplace.ui.registervisitor.RegisterVisitorPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideRegisterVisitorPresenterFactory
    implements Factory<RegisterVisitorMvpPresenter<RegisterVisitorMvpView>> {
  public final ActivityModule module;

  public final Provider<RegisterVisitorPresenter<RegisterVisitorMvpView>> presenterProvider;

  public ActivityModule_ProvideRegisterVisitorPresenterFactory(
      ActivityModule module,
      Provider<RegisterVisitorPresenter<RegisterVisitorMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public RegisterVisitorMvpPresenter<RegisterVisitorMvpView> get() {
    return provideInstance(module, presenterProvider);
  }

  /**
   * Stores both arguments as given; null values are not caught here, only later when get() runs.
   */
  public static ActivityModule_ProvideRegisterVisitorPresenterFactory
      create(
          ActivityModule module,
          Provider<RegisterVisitorPresenter<RegisterVisitorMvpView>> presenterProvider) {
    return new ActivityModule_ProvideRegisterVisitorPresenterFactory(module, presenterProvider);
  }

  public static RegisterVisitorMvpPresenter<RegisterVisitorMvpView>
      provideInstance(
          ActivityModule module,
          Provider<RegisterVisitorPresenter<RegisterVisitorMvpView>> presenterProvider) {
    return proxyProvideRegisterVisitorPresenter(module, presenterProvider.get());
  }

  public static RegisterVisitorMvpPresenter<RegisterVisitorMvpView>
      proxyProvideRegisterVisitorPresenter(
          ActivityModule instance, RegisterVisitorPresenter<RegisterVisitorMvpView> presenter) {
    // throw null raises NullPointerException when the module is null.
    if (instance == null) {
      throw null;
    }
    // The returned reference is the provider's object itself; null triggers NullPointerException
    // with this message.
    return Preconditions.checkNotNull(
        presenter, "Cannot return null from a non-@Nullable @Provides method");
  }
}
