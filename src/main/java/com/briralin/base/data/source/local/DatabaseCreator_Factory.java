/*
 * Builds DatabaseCreator objects for Dagger from an AppDatabase provider and a Context provider;
 * get resolves both and hands them to newInstance, which calls the constructor.
 */
package com.briralin.base.data.source.local;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DatabaseCreator_Factory implements Factory<DatabaseCreator> {
  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<Context> contextProvider;

  public DatabaseCreator_Factory(Provider<AppDatabase> appDatabaseProvider,
      Provider<Context> contextProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public DatabaseCreator get() {
    // Each call queries both providers, AppDatabase first and then Context, and returns a new
    // DatabaseCreator.
    return newInstance(appDatabaseProvider.get(), contextProvider.get());
  }

  public static DatabaseCreator_Factory create(Provider<AppDatabase> appDatabaseProvider,
      Provider<Context> contextProvider) {
    return new DatabaseCreator_Factory(appDatabaseProvider, contextProvider);
  }

  public static DatabaseCreator newInstance(AppDatabase appDatabase, Context context) {
    return new DatabaseCreator(appDatabase, context);
  }
}
