/*
 * Supplies TranslatorViewModel objects built from a JpMachineTranslator and a UserRepository. Each
 * dependency comes from a Provider captured by create or the constructor. On every call, get
 * resolves both providers and delegates construction to newInstance.
 */
package com.briralin.ui.viewmodels;

import com.briralin.base.models.translator.JpMachineTranslator;
import com.briralin.base.models.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TranslatorViewModel_Factory implements Factory<TranslatorViewModel> {
  private final Provider<JpMachineTranslator> machineTranslatorProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public TranslatorViewModel_Factory(Provider<JpMachineTranslator> machineTranslatorProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.machineTranslatorProvider = machineTranslatorProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public TranslatorViewModel get() {
    // A new TranslatorViewModel is returned per call. Whether the translator or repository is
    // shared is decided by the providers supplied.
    return newInstance(machineTranslatorProvider.get(), userRepositoryProvider.get());
  }

  public static TranslatorViewModel_Factory create(
      Provider<JpMachineTranslator> machineTranslatorProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new TranslatorViewModel_Factory(machineTranslatorProvider, userRepositoryProvider);
  }

  /**
   * Offers a direct construction path that bypasses the providers and takes dependencies that are
   * already built.
   */
  public static TranslatorViewModel newInstance(JpMachineTranslator machineTranslator,
      UserRepository userRepository) {
    return new TranslatorViewModel(machineTranslator, userRepository);
  }
}
