package com.briralin.base.setup;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * A collection of {@link dagger.Module}s that are used to bind {@link  androidx.lifecycle.ViewModel} keys.
 */
public final class SetupViewModel_HiltModules {
  private SetupViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * The key is the class's full name and must stay identical to the string KeyModule provides;
     * renaming or moving the class means changing both.
     */
    @Binds
    @IntoMap
    @StringKey("com.briralin.base.setup.SetupViewModel")
    public abstract ViewModel binds(SetupViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.briralin.base.setup.SetupViewModel";
    }
  }
}
