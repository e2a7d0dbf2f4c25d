package com.briralin.ui.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TranslatorViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TranslatorViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the provided key string is null.
    return Preconditions.checkNotNullFromProvides(TranslatorViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class delays creating the one shared, stateless instance until create() first runs.
   */
  private static final class InstanceHolder {
    private static final TranslatorViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TranslatorViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
