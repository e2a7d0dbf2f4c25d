package com.briralin.base.models.ads;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * A class containing the Hilt Module bindings for AdViewModel.
 * <p>
 * This class contains information ONLY about how to construct the ViewModel and how to bind it to
 * the {@code String} map key.
 */
public final class AdViewModel_HiltModules {
  private AdViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This must equal the StringKey on binds exactly, because the key-set entry and the
      // ViewModel map entry are paired by this name.
      return "com.briralin.base.models.ads.AdViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Exposes the injected AdViewModel as a map value typed as the base ViewModel; no creation
     * logic lives here.
     */
    @Binds
    @IntoMap
    @StringKey("com.briralin.base.models.ads.AdViewModel")
    public abstract ViewModel binds(AdViewModel viewModel);
  }
}
