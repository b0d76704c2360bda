/*
 * Dagger member injector for RegisterVisitorActivity. It keeps one Provider per injected field,
 * including the analytics service field declared in TabBaseActivity. injectMembers fills the
 * superclass field first, through TabBaseActivity_MembersInjector, and then this class's presenter
 * and layout manager. The static inject methods set one field each and can be used on their own.
 */
package com.solteren.workplace.ui.registervisitor;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.solteren.workplace.service.AnalyticsService;
import com.solteren.workplace.ui.tabs.TabBaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The order of the providers in the constructor and in create must match. All three are Provider
 * types of their own, but the two Provider parameters are easy to swap by mistake.
 */
public final class RegisterVisitorActivity_MembersInjector implements MembersInjector<RegisterVisitorActivity> {
  public final Provider<AnalyticsService> analyticsServiceProvider;

  public final Provider<RegisterVisitorMvpPresenter<RegisterVisitorMvpView>> mPresenterProvider;

  public final Provider<LinearLayoutManager> mLayoutManagerProvider;

  public RegisterVisitorActivity_MembersInjector(
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<RegisterVisitorMvpPresenter<RegisterVisitorMvpView>> mPresenterProvider,
      Provider<LinearLayoutManager> mLayoutManagerProvider) {
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mLayoutManagerProvider = mLayoutManagerProvider;
  }

  public static MembersInjector<RegisterVisitorActivity> create(
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<RegisterVisitorMvpPresenter<RegisterVisitorMvpView>> mPresenterProvider,
      Provider<LinearLayoutManager> mLayoutManagerProvider) {
    return new RegisterVisitorActivity_MembersInjector(analyticsServiceProvider, mPresenterProvider, mLayoutManagerProvider);
  }

  @Override
  public void injectMembers(RegisterVisitorActivity instance) {
    // The superclass field is set through its own injector, so that class keeps the only code
    // writing that field.
    TabBaseActivity_MembersInjector.injectAnalyticsService(instance, analyticsServiceProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    // Each get() yields whatever the binding's scope gives, possibly the same LinearLayoutManager
    // that other injections receive.
    injectMLayoutManager(instance, mLayoutManagerProvider.get());
  }

  public static void injectMPresenter(RegisterVisitorActivity instance,
      RegisterVisitorMvpPresenter<RegisterVisitorMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMLayoutManager(RegisterVisitorActivity instance,
      LinearLayoutManager mLayoutManager) {
    instance.mLayoutManager = mLayoutManager;
  }
}
