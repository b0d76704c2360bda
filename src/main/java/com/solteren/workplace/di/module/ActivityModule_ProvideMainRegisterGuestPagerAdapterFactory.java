/*
 * Builds a MainRegisterGuestPagerAdapter bound to the fragment manager of an AppCompatActivity.
 * get() forwards the stored module and activity provider to provideInstance, which resolves the
 * activity and passes it to proxyProvideMainRegisterGuestPagerAdapter.
 */
package com.solteren.workplace.di.module;

import androidx.appcompat.app.AppCompatActivity;

import com.solteren.workplace.ui.registervisitor.mainregisterguestcontroller.MainRegisterGuestPagerAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideMainRegisterGuestPagerAdapterFactory
    implements Factory<MainRegisterGuestPagerAdapter> {
  public final ActivityModule module;

  public final Provider<AppCompatActivity> activityProvider;

  public ActivityModule_ProvideMainRegisterGuestPagerAdapterFactory(
      ActivityModule module, Provider<AppCompatActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public MainRegisterGuestPagerAdapter get() {
    return provideInstance(module, activityProvider);
  }

  public static ActivityModule_ProvideMainRegisterGuestPagerAdapterFactory create(
      ActivityModule module, Provider<AppCompatActivity> activityProvider) {
    return new ActivityModule_ProvideMainRegisterGuestPagerAdapterFactory(module, activityProvider);
  }

  public static MainRegisterGuestPagerAdapter provideInstance(
      ActivityModule module, Provider<AppCompatActivity> activityProvider) {
    // The activity is looked up on every call, so each get() yields a new adapter wired to
    // whichever activity the provider returns at that moment.
    return proxyProvideMainRegisterGuestPagerAdapter(module, activityProvider.get());
  }

  public static MainRegisterGuestPagerAdapter proxyProvideMainRegisterGuestPagerAdapter(
      ActivityModule instance, AppCompatActivity activity) {
    // throw null raises NullPointerException when the module is null, before the activity is
    // touched.
    if (instance == null) {
      throw null;
    }
    // A null activity fails on getSupportFragmentManager with NullPointerException.
    return Preconditions.checkNotNull(
        new MainRegisterGuestPagerAdapter(activity.getSupportFragmentManager()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
