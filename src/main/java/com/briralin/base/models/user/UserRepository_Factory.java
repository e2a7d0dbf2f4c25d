package com.briralin.base.models.user;

import com.briralin.base.data.source.local.dao.dictionary.DictionaryDao;
import com.briralin.base.data.source.local.dao.user.UserDao;
import com.briralin.base.data.source.remote.api.UserRetrofitService;
import com.briralin.base.models.session.SessionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Assembles a UserRepository from two DAOs, a Retrofit instance, the SessionManager and a
 * UserRetrofitService. A new repository is built on every get.
 */
public final class UserRepository_Factory implements Factory<UserRepository> {
  private final Provider<UserDao> userDaoProvider;

  private final Provider<DictionaryDao> dictionaryDaoProvider;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<UserRetrofitService> userRetrofitServiceProvider;

  public UserRepository_Factory(Provider<UserDao> userDaoProvider,
      Provider<DictionaryDao> dictionaryDaoProvider, Provider<Retrofit> retrofitProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<UserRetrofitService> userRetrofitServiceProvider) {
    this.userDaoProvider = userDaoProvider;
    this.dictionaryDaoProvider = dictionaryDaoProvider;
    this.retrofitProvider = retrofitProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.userRetrofitServiceProvider = userRetrofitServiceProvider;
  }

  @Override
  public UserRepository get() {
    // The arguments follow the constructor's parameter order. The providers are queried left to
    // right, so if an earlier one throws, the later ones are never created.
    return newInstance(userDaoProvider.get(), dictionaryDaoProvider.get(), retrofitProvider.get(), sessionManagerProvider.get(), userRetrofitServiceProvider.get());
  }

  public static UserRepository_Factory create(Provider<UserDao> userDaoProvider,
      Provider<DictionaryDao> dictionaryDaoProvider, Provider<Retrofit> retrofitProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<UserRetrofitService> userRetrofitServiceProvider) {
    // Keeps the providers unresolved; nothing is built until get runs.
    return new UserRepository_Factory(userDaoProvider, dictionaryDaoProvider, retrofitProvider, sessionManagerProvider, userRetrofitServiceProvider);
  }

  public static UserRepository newInstance(UserDao userDao, DictionaryDao dictionaryDao,
      Retrofit retrofit, SessionManager sessionManager,
      UserRetrofitService userRetrofitService) {
    return new UserRepository(userDao, dictionaryDao, retrofit, sessionManager, userRetrofitService);
  }
}
