package com.briralin.base.models.translator;

import com.briralin.base.data.source.local.dao.dictionary.DictionaryDao;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get yields a new JpSentenceTranslator. The DictionaryDao is taken from its provider at that
 * call, not when the factory is built.
 */
public final class JpSentenceTranslator_Factory implements Factory<JpSentenceTranslator> {
  private final Provider<DictionaryDao> dictionaryDaoProvider;

  public JpSentenceTranslator_Factory(Provider<DictionaryDao> dictionaryDaoProvider) {
    this.dictionaryDaoProvider = dictionaryDaoProvider;
  }

  @Override
  public JpSentenceTranslator get() {
    return newInstance(dictionaryDaoProvider.get());
  }

  public static JpSentenceTranslator_Factory create(
      Provider<DictionaryDao> dictionaryDaoProvider) {
    return new JpSentenceTranslator_Factory(dictionaryDaoProvider);
  }

  public static JpSentenceTranslator newInstance(DictionaryDao dictionaryDao) {
    return new JpSentenceTranslator(dictionaryDao);
  }
}
