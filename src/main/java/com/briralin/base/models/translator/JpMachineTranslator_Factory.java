package com.briralin.base.models.translator;

import com.briralin.base.data.source.local.dao.dictionary.DictionaryDao;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a JpMachineTranslator from a DictionaryDao and a JpSentenceTranslator, which also needs a
 * DictionaryDao. Both are fetched on each get.
 */
public final class JpMachineTranslator_Factory implements Factory<JpMachineTranslator> {
  private final Provider<DictionaryDao> dictionaryDaoProvider;

  private final Provider<JpSentenceTranslator> sentenceTranslatorProvider;

  public JpMachineTranslator_Factory(Provider<DictionaryDao> dictionaryDaoProvider,
      Provider<JpSentenceTranslator> sentenceTranslatorProvider) {
    this.dictionaryDaoProvider = dictionaryDaoProvider;
    this.sentenceTranslatorProvider = sentenceTranslatorProvider;
  }

  @Override
  public JpMachineTranslator get() {
    // Unless DictionaryDao is scoped, the translator and its sentence translator may hold
    // different DAO instances.
    return newInstance(dictionaryDaoProvider.get(), sentenceTranslatorProvider.get());
  }

  public static JpMachineTranslator_Factory create(
      Provider<DictionaryDao> dictionaryDaoProvider,
      Provider<JpSentenceTranslator> sentenceTranslatorProvider) {
    return new JpMachineTranslator_Factory(dictionaryDaoProvider, sentenceTranslatorProvider);
  }

  public static JpMachineTranslator newInstance(DictionaryDao dictionaryDao,
      JpSentenceTranslator sentenceTranslator) {
    return new JpMachineTranslator(dictionaryDao, sentenceTranslator);
  }
}
