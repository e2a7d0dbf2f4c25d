package com.briralin.base.models.session;

import com.briralin.base.models.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get makes a new SessionViewModel from a SessionManager and a UserRepository, both resolved
 * at that moment.
 */
public final class SessionViewModel_Factory implements Factory<SessionViewModel> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public SessionViewModel_Factory(Provider<SessionManager> sessionManagerProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public SessionViewModel get() {
    // Both are fetched per call, so an unscoped SessionManager here would be a different object
    // from the one UserRepository receives.
    return newInstance(sessionManagerProvider.get(), userRepositoryProvider.get());
  }

  public static SessionViewModel_Factory create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new SessionViewModel_Factory(sessionManagerProvider, userRepositoryProvider);
  }

  public static SessionViewModel newInstance(SessionManager sessionManager,
      UserRepository userRepository) {
    return new SessionViewModel(sessionManager, userRepository);
  }
}
