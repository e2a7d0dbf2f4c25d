package com.briralin.base.models.ads;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AdViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory holds no state, so every caller gets one lazily created instance.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // This throws at once if the module method returns null.
    return Preconditions.checkNotNullFromProvides(AdViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AdViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AdViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
