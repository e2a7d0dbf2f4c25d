/*
 * Produces ReviewViewModel instances from a Play Core ReviewManager, a DataStoreManager and an
 * Android Context. The three providers are stored when the factory is built through create or the
 * constructor. Each get call then requests one value from each provider and forwards them to
 * newInstance.
 */
package com.briralin.ui.viewmodels;

import android.content.Context;

import com.google.android.play.core.review.ReviewManager;
import com.briralin.base.utilities.DataStoreManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReviewViewModel_Factory implements Factory<ReviewViewModel> {
  private final Provider<ReviewManager> reviewManagerProvider;

  private final Provider<DataStoreManager> dataStoreManagerProvider;

  private final Provider<Context> contextProvider;

  public ReviewViewModel_Factory(Provider<ReviewManager> reviewManagerProvider,
      Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<Context> contextProvider) {
    this.reviewManagerProvider = reviewManagerProvider;
    this.dataStoreManagerProvider = dataStoreManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ReviewViewModel get() {
    // Argument order must match the ReviewViewModel constructor: review manager, then data store,
    // then context. Nothing is cached, so every get builds a fresh view model.
    return newInstance(reviewManagerProvider.get(), dataStoreManagerProvider.get(), contextProvider.get());
  }

  public static ReviewViewModel_Factory create(Provider<ReviewManager> reviewManagerProvider,
      Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<Context> contextProvider) {
    return new ReviewViewModel_Factory(reviewManagerProvider, dataStoreManagerProvider, contextProvider);
  }

  /**
   * Lets callers that already hold the three objects build the view model without going through
   * providers.
   */
  public static ReviewViewModel newInstance(ReviewManager reviewManager,
      DataStoreManager dataStoreManager, Context context) {
    return new ReviewViewModel(reviewManager, dataStoreManager, context);
  }
}
