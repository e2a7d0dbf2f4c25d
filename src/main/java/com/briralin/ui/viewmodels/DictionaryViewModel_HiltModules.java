package com.briralin.ui.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * A collection of {@link dagger.Module}s that are used to bind {@link  androidx.lifecycle.ViewModel} keys.
 */
public final class DictionaryViewModel_HiltModules {
  private DictionaryViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * The key string is DictionaryViewModel's full class name; keep it equal to the string in
     * KeyModule below, and update both if the class moves or is renamed.
     */
    @Binds
    @IntoMap
    @StringKey("com.briralin.ui.viewmodels.DictionaryViewModel")
    public abstract ViewModel binds(DictionaryViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.briralin.ui.viewmodels.DictionaryViewModel";
    }
  }
}
