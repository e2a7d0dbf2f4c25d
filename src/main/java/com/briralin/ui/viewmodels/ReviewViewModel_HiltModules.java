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
public final class ReviewViewModel_HiltModules {
  private ReviewViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key is ReviewViewModel's full class name and must stay identical to the string
     * KeyModule provides; change both together if the class is renamed.
     */
    @Binds
    @IntoMap
    @StringKey("com.briralin.ui.viewmodels.ReviewViewModel")
    public abstract ViewModel binds(ReviewViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.briralin.ui.viewmodels.ReviewViewModel";
    }
  }
}
