package com.briralin.base.models.session;

import com.briralin.base.utilities.DataStoreManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Returns a fresh SessionManager on every get. Sharing one instance depends on scoping applied
 * around this factory.
 */
public final class SessionManager_Factory implements Factory<SessionManager> {
  private final Provider<DataStoreManager> dataStoreManagerProvider;

  public SessionManager_Factory(Provider<DataStoreManager> dataStoreManagerProvider) {
    this.dataStoreManagerProvider = dataStoreManagerProvider;
  }

  @Override
  public SessionManager get() {
    return newInstance(dataStoreManagerProvider.get());
  }

  public static SessionManager_Factory create(
      Provider<DataStoreManager> dataStoreManagerProvider) {
    return new SessionManager_Factory(dataStoreManagerProvider);
  }

  public static SessionManager newInstance(DataStoreManager dataStoreManager) {
    return new SessionManager(dataStoreManager);
  }
}
