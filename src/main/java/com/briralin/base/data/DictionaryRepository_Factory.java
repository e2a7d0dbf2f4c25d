/*
 * Builds DictionaryRepository objects for Dagger: get takes a DictionaryLocalDataSource from the
 * stored provider and passes it to newInstance, which calls the constructor.
 */
package com.briralin.base.data;

import com.briralin.base.data.source.local.repositories.DictionaryLocalDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DictionaryRepository_Factory implements Factory<DictionaryRepository> {
  private final Provider<DictionaryLocalDataSource> dictionaryLocalDataSourceProvider;

  public DictionaryRepository_Factory(
      Provider<DictionaryLocalDataSource> dictionaryLocalDataSourceProvider) {
    this.dictionaryLocalDataSourceProvider = dictionaryLocalDataSourceProvider;
  }

  @Override
  public DictionaryRepository get() {
    // Each call queries the provider again and returns a new repository, so whether repositories
    // share one data source depends on that provider's scope.
    return newInstance(dictionaryLocalDataSourceProvider.get());
  }

  public static DictionaryRepository_Factory create(
      Provider<DictionaryLocalDataSource> dictionaryLocalDataSourceProvider) {
    return new DictionaryRepository_Factory(dictionaryLocalDataSourceProvider);
  }

  /**
   * Static, so code that already holds a data source can build a repository without a provider.
   */
  public static DictionaryRepository newInstance(
      DictionaryLocalDataSource dictionaryLocalDataSource) {
    return new DictionaryRepository(dictionaryLocalDataSource);
  }
}
