package com.briralin.base.models.ads;

import com.briralin.base.utilities.DataStoreManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get builds a new AdRepository; the DataStoreManager is pulled from its provider only at
 * that call, so sharing depends on how that provider is scoped.
 */
public final class AdRepository_Factory implements Factory<AdRepository> {
  private final Provider<DataStoreManager> dataStoreManagerProvider;

  public AdRepository_Factory(Provider<DataStoreManager> dataStoreManagerProvider) {
    this.dataStoreManagerProvider = dataStoreManagerProvider;
  }

  @Override
  public AdRepository get() {
    return newInstance(dataStoreManagerProvider.get());
  }

  public static AdRepository_Factory create(Provider<DataStoreManager> dataStoreManagerProvider) {
    return new AdRepository_Factory(dataStoreManagerProvider);
  }

  public static AdRepository newInstance(DataStoreManager dataStoreManager) {
    return new AdRepository(dataStoreManager);
  }
}
