/*
 * Dagger members injector that fills a RegisterVisitorFragment's presenter and layout manager
 * fields. It keeps one provider per field; injectMembers asks each provider once and assigns the
 * presenter before the layout manager. The static inject methods assign a given value directly, so
 * a field can be set without going through a provider.
 */
package com.solteren.workplace.ui.registervisitor;

import androidx.recyclerview.widget.LinearLayoutManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterVisitorFragment_MembersInjector implements MembersInjector<RegisterVisitorFragment> {
  public final Provider<RegisterVisitorMvpPresenter<RegisterVisitorMvpView>> mPresenterProvider;

  public final Provider<LinearLayoutManager> mLayoutManagerProvider;

  public RegisterVisitorFragment_MembersInjector(
      Provider<RegisterVisitorMvpPresenter<RegisterVisitorMvpView>> mPresenterProvider,
      Provider<LinearLayoutManager> mLayoutManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mLayoutManagerProvider = mLayoutManagerProvider;
  }

  /**
   * Static factory that does the same work as the constructor.
   */
  public static MembersInjector<RegisterVisitorFragment> create(
      Provider<RegisterVisitorMvpPresenter<RegisterVisitorMvpView>> mPresenterProvider,
      Provider<LinearLayoutManager> mLayoutManagerProvider) {
    return new RegisterVisitorFragment_MembersInjector(mPresenterProvider, mLayoutManagerProvider);
  }

  @Override
  public void injectMembers(RegisterVisitorFragment instance) {
    // Each injection calls get on both providers again, so each fragment gets whatever instance
    // its provider returns at that moment.
    injectMPresenter(instance, mPresenterProvider.get());
    injectMLayoutManager(instance, mLayoutManagerProvider.get());
  }

  /**
   * Injects the given value to the {@link RegisterVisitorFragment#mLayoutManager} field.
   */
  public static void injectMLayoutManager(RegisterVisitorFragment instance, LinearLayoutManager mLayoutManager) {
    // Plain field assignment with no null check, so a null argument leaves the field null.
    instance.mLayoutManager = mLayoutManager;
  }

  /**
   * Injects the given value to the {@link RegisterVisitorFragment#mPresenter} field.
   */
  public static void injectMPresenter(RegisterVisitorFragment instance,
      RegisterVisitorMvpPresenter<RegisterVisitorMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
