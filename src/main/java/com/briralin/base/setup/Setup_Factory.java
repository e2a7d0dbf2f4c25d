/*
 * Creates Setup objects from an Android Context and a DatabaseCreator, both held as Providers. The
 * factory stores the providers at construction, and get pulls one value from each and passes them
 * to newInstance, which only calls the Setup constructor.
 */
package com.briralin.base.setup;

import android.content.Context;

import com.briralin.base.data.source.local.DatabaseCreator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Setup_Factory implements Factory<Setup> {
  private final Provider<Context> contextProvider;

  private final Provider<DatabaseCreator> databaseCreatorProvider;

  public Setup_Factory(Provider<Context> contextProvider,
      Provider<DatabaseCreator> databaseCreatorProvider) {
    this.contextProvider = contextProvider;
    this.databaseCreatorProvider = databaseCreatorProvider;
  }

  @Override
  public Setup get() {
    // The Context is fetched before the DatabaseCreator, and nothing is cached here, so each call
    // yields a new Setup.
    return newInstance(contextProvider.get(), databaseCreatorProvider.get());
  }

  public static Setup_Factory create(Provider<Context> contextProvider,
      Provider<DatabaseCreator> databaseCreatorProvider) {
    return new Setup_Factory(contextProvider, databaseCreatorProvider);
  }

  public static Setup newInstance(Context context, DatabaseCreator databaseCreator) {
    return new Setup(context, databaseCreator);
  }
}
