/*
 * Supplies SearchGuestListAdapter, which ActivityModule.provideGuestListAdapter builds from the
 * activity and an empty list. Each get reads activityProvider afresh, hands the activity to the
 * module and checks that the adapter is non-null.
 */
package com.solteren.workplace.di.module;

import androidx.appcompat.app.AppCompatActivity;

import com.solteren.workplace.ui.registervisitor.searchGuests.SearchGuestListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideGuestListAdapterFactory implements Factory<SearchGuestListAdapter> {
  public final ActivityModule module;

  /**
   * Read on every get; the activity it yields is passed straight into the adapter's constructor.
   */
  public final Provider<AppCompatActivity> activityProvider;

  public ActivityModule_ProvideGuestListAdapterFactory(ActivityModule module,
      Provider<AppCompatActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public SearchGuestListAdapter get() {
    return provideInstance(module, activityProvider);
  }

  public static SearchGuestListAdapter provideInstance(ActivityModule module,
      Provider<AppCompatActivity> activityProvider) {
    return proxyProvideGuestListAdapter(module, activityProvider.get());
  }

  public static ActivityModule_ProvideGuestListAdapterFactory create(ActivityModule module,
      Provider<AppCompatActivity> activityProvider) {
    return new ActivityModule_ProvideGuestListAdapterFactory(module, activityProvider);
  }

  public static SearchGuestListAdapter proxyProvideGuestListAdapter(ActivityModule instance,
      AppCompatActivity appCompatActivity) {
    // The module method calls nothing on the activity, so a null activity reaches the adapter
    // constructor rather than failing in the module.
    return Preconditions.checkNotNull(instance.provideGuestListAdapter(appCompatActivity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
