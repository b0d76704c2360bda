/*
 * Writes a DataManager into a SyncService's public field. injectMembers asks the stored provider
 * for an instance on every call and hands it to injectMDataManager, which only assigns the field.
 * The static create builds the same injector as the constructor.
 */
package com.solteren.workplace.service;

import com.solteren.workplace.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the data manager field on a SyncService from its provider during injection.
 */
public final class SyncService_MembersInjector implements MembersInjector<SyncService> {
  public final Provider<DataManager> mDataManagerProvider;

  public SyncService_MembersInjector(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<SyncService> create(Provider<DataManager> mDataManagerProvider) {
    return new SyncService_MembersInjector(mDataManagerProvider);
  }

  @Override
  public void injectMembers(SyncService instance) {
    injectMDataManager(instance, mDataManagerProvider.get());
  }

  public static void injectMDataManager(SyncService instance, DataManager mDataManager) {
    instance.mDataManager = mDataManager;
  }
}
