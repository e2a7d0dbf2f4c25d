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
public final class TranslatorViewModel_HiltModules {
  private TranslatorViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * The key is TranslatorViewModel's full class name; it must match the string KeyModule adds to
     * the set, so a rename or package move needs both updated.
     */
    @Binds
    @IntoMap
    @StringKey("com.briralin.ui.viewmodels.TranslatorViewModel")
    public abstract ViewModel binds(TranslatorViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.briralin.ui.viewmodels.TranslatorViewModel";
    }
  }
}
