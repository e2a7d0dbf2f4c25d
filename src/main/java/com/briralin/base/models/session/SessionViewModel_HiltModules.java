package com.briralin.base.models.session;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * A class containing the Hilt Module bindings for SessionViewModel.
 * <p>
 * This class contains information ONLY about how to construct the ViewModel and how to bind it to
 * the {@code String} map key.
 */
public final class SessionViewModel_HiltModules {
  private SessionViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This must match the StringKey on binds character for character, because the key set and
      // the ViewModel map are joined on this name.
      return "com.briralin.base.models.session.SessionViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Puts SessionViewModel into the ViewModel map under its full class name.
     */
    @Binds
    @IntoMap
    @StringKey("com.briralin.base.models.session.SessionViewModel")
    public abstract ViewModel binds(SessionViewModel viewModel);
  }
}
