package com.briralin.base.models.user;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * A class containing the Hilt Module bindings for UserViewModel.
 * <p>
 * This class contains information ONLY about how to construct the ViewModel and how to bind it to
 * the {@code String} map key.
 */
public final class UserViewModel_HiltModules {
  private UserViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This is the same text as the StringKey below, because the ViewModel is found by pairing
      // this key-set entry with the map entry of that name.
      return "com.briralin.base.models.user.UserViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * UserViewModel must be injectable itself, since this method only exposes it as a ViewModel
     * map value.
     */
    @Binds
    @IntoMap
    @StringKey("com.briralin.base.models.user.UserViewModel")
    public abstract ViewModel binds(UserViewModel viewModel);
  }
}
