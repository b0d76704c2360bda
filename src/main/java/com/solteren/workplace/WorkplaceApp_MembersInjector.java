/*
 * Fills the three @Inject fields of a WorkplaceApp from providers. The constructor or create only
 * stores the providers; injectMembers then asks each one for a value and hands it to the matching
 * static setter. The static setters can also be called on their own with a value already in hand.
 * WorkplaceApp.onCreate passes mCalligraphyConfig to CalligraphyConfig.initDefault right after its
 * component's inject call, so that field has to be set by then.
 */
package com.solteren.workplace;

import com.solteren.workplace.data.DataManager;
import com.solteren.workplace.service.ZendeskService;

import dagger.MembersInjector;

import javax.inject.Provider;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

/**
 * Sets the data manager, the support service and the font configuration on the WorkplaceApp.
 */
public final class WorkplaceApp_MembersInjector implements MembersInjector<WorkplaceApp> {
  public final Provider<DataManager> mDataManagerProvider;

  public final Provider<ZendeskService> zendeskServiceProvider;

  public final Provider<CalligraphyConfig> mCalligraphyConfigProvider;

  public WorkplaceApp_MembersInjector(Provider<DataManager> mDataManagerProvider,
      Provider<ZendeskService> zendeskServiceProvider,
      Provider<CalligraphyConfig> mCalligraphyConfigProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
    this.zendeskServiceProvider = zendeskServiceProvider;
    this.mCalligraphyConfigProvider = mCalligraphyConfigProvider;
  }

  public static MembersInjector<WorkplaceApp> create(Provider<DataManager> mDataManagerProvider,
      Provider<ZendeskService> zendeskServiceProvider,
      Provider<CalligraphyConfig> mCalligraphyConfigProvider) {
    return new WorkplaceApp_MembersInjector(mDataManagerProvider, zendeskServiceProvider, mCalligraphyConfigProvider);
  }

  /**
   * Asks each provider once per call, in field order (data manager, support service, fonts); a
   * provider that returns null leaves its field null, because no check is made.
   */
  @Override
  public void injectMembers(WorkplaceApp instance) {
    injectMDataManager(instance, mDataManagerProvider.get());
    injectZendeskService(instance, zendeskServiceProvider.get());
    injectMCalligraphyConfig(instance, mCalligraphyConfigProvider.get());
  }

  /**
   * Assigns the public field directly, with no null check, so it works without any provider.
   */
  public static void injectMDataManager(WorkplaceApp instance, DataManager mDataManager) {
    instance.mDataManager = mDataManager;
  }

  public static void injectZendeskService(WorkplaceApp instance, ZendeskService zendeskService) {
    instance.zendeskService = zendeskService;
  }

  public static void injectMCalligraphyConfig(WorkplaceApp instance,
      CalligraphyConfig mCalligraphyConfig) {
    instance.mCalligraphyConfig = mCalligraphyConfig;
  }
}
