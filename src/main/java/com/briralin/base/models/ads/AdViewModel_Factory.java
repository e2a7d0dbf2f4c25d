package com.briralin.base.models.ads;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get creates a new AdViewModel, and both providers are read only at that moment.
 */
public final class AdViewModel_Factory implements Factory<AdViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<AdRepository> adRepositoryProvider;

  public AdViewModel_Factory(Provider<Context> contextProvider,
      Provider<AdRepository> adRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.adRepositoryProvider = adRepositoryProvider;
  }

  @Override
  public AdViewModel get() {
    // The argument order must match the AdViewModel constructor: context first, then the
    // repository.
    return newInstance(contextProvider.get(), adRepositoryProvider.get());
  }

  public static AdViewModel_Factory create(Provider<Context> contextProvider,
      Provider<AdRepository> adRepositoryProvider) {
    return new AdViewModel_Factory(contextProvider, adRepositoryProvider);
  }

  public static AdViewModel newInstance(Context context, AdRepository adRepository) {
    return new AdViewModel(context, adRepository);
  }
}
