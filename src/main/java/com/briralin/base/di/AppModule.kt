/*
 * Hilt module that provides app-wide objects: one Room database, a preferences DataStore, a
 * Retrofit client with the user service built from it, and the Play review manager. The three DAO
 * providers are unscoped, so each injection asks the singleton database for its DAO again.
 */
package com.briralin.base.di

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.room.Room
import com.briralin.base.config.AppConfig
import com.briralin.base.data.source.local.AppDatabase
import com.briralin.base.data.source.local.dao.dictionary.DictionaryDao
import com.briralin.base.data.source.local.dao.system.SystemDao
import com.briralin.base.data.source.local.dao.user.UserDao
import com.briralin.base.data.source.remote.api.UserRetrofitService
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    @Provides
    @Singleton
    fun provideAppDatabase(@ApplicationContext context: Context): AppDatabase =
        Room.databaseBuilder(context, AppDatabase::class.java, AppDatabase.DATABASE_NAME).build()

    @Provides
    fun provideUserDao(appDatabase: AppDatabase): UserDao = appDatabase.userDao()

    @Provides
    fun provideDictionaryDao(appDatabase: AppDatabase): DictionaryDao = appDatabase.dictionaryDao()

    @Provides
    fun provideSystemDao(appDatabase: AppDatabase): SystemDao = appDatabase.systemDao()

    @Provides
    @Singleton
    fun provideDataStore(@ApplicationContext context: Context): DataStore<Preferences> =
        PreferenceDataStoreFactory.create { context.preferencesDataStoreFile("jpt_preferences") }

    @Provides
    @Singleton
    fun provideRetrofit(): Retrofit = Retrofit.Builder()
        .baseUrl(AppConfig.API_BASE_URL)
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    @Provides
    @Singleton
    fun provideUserRetrofitService(retrofit: Retrofit): UserRetrofitService =
        retrofit.create(UserRetrofitService::class.java)

    @Provides
    @Singleton
    fun provideReviewManager(@ApplicationContext context: Context): ReviewManager =
        ReviewManagerFactory.create(context)
}
