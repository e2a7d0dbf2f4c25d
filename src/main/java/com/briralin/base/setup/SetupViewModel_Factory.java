/*
 * Builds a SetupViewModel from a Setup and a DataStoreManager, each taken from its own Provider
 * held in a final field. The static create method wraps the two providers, and every get call
 * reads both providers and hands the results to newInstance.
 */
package com.briralin.base.setup;

import com.briralin.base.utilities.DataStoreManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetupViewModel_Factory implements Factory<SetupViewModel> {
  private final Provider<Setup> setupProvider;

  private final Provider<DataStoreManager> dataStoreManagerProvider;

  public SetupViewModel_Factory(Provider<Setup> setupProvider,
      Provider<DataStoreManager> dataStoreManagerProvider) {
    this.setupProvider = setupProvider;
    this.dataStoreManagerProvider = dataStoreManagerProvider;
  }

  @Override
  public SetupViewModel get() {
    // Providers are read on each call, setup first, so whether instances are shared depends only
    // on the providers passed in.
    return newInstance(setupProvider.get(), dataStoreManagerProvider.get());
  }

  public static SetupViewModel_Factory create(Provider<Setup> setupProvider,
      Provider<DataStoreManager> dataStoreManagerProvider) {
    return new SetupViewModel_Factory(setupProvider, dataStoreManagerProvider);
  }

  public static SetupViewModel newInstance(Setup setup, DataStoreManager dataStoreManager) {
    return new SetupViewModel(setup, dataStoreManager);
  }
}
