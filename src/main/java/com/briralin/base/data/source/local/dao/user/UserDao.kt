/*
 * Room DAO for the user row, that user's saved translations and their translation history. Saved
 * translations join user_saved_translations to translation_history by translation_id and are paged
 * newest first. deleteAllTranslationHistoryForUserFull removes a user's favourites before their
 * history rows.
 */
package com.briralin.base.data.source.local.dao.user

import androidx.lifecycle.LiveData
import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.briralin.base.data.source.local.dao.dictionary.DictionaryDao.Companion.translationHistoryCols
import com.briralin.base.data.source.local.entities.translation.TranslationHistoryEntity
import com.briralin.base.data.source.local.entities.translation.UserTranslationFavoritesEntity
import com.briralin.base.data.source.local.entities.user.UserEntity
import com.briralin.base.data.source.local.vo.translation.TranslationHistoryPojo

@Dao
interface UserDao {

    /**
     * REPLACE overwrites an existing user with the same key, and the returned row id is the new
     * row's.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertUser(user: UserEntity): Long


    /////// FAVORITES QUERIES ////////
    @Insert
    fun insertUserFavorites(favEntities:List<UserTranslationFavoritesEntity>)

    /**
     * Removes only the link rows; the translation_history rows they point to stay.
     */
    @Query("DELETE FROM user_saved_translations WHERE user_id = :userId")
    suspend fun deleteAllUserFavorites(userId: Int)

    /**
     * Column names shared by both tables are prefixed with translation_history so the join is
     * unambiguous.
     */
    @Query("SELECT translation_history.translation_id, translation_types_id, translation_history.user_id, original_text, translated_text, sent, date_added FROM user_saved_translations " +
            "JOIN translation_history ON user_saved_translations.translation_id = translation_history.translation_id WHERE user_saved_translations.user_id = :userId ORDER BY translation_history.date_added DESC")
    fun getUserSavedTranslation(userId: Int): PagingSource<Int, TranslationHistoryEntity>

    @Delete
    suspend fun deleteUserFavorites(favoritesEntity: Array<UserTranslationFavoritesEntity>): Int

    /**
     * Both ids must match, so only one link row of that user is removed.
     */
    @Query("DELETE FROM user_saved_translations WHERE user_id = :userId AND translation_id = :translationId")
    suspend fun deleteUserFavorite(userId: Int, translationId: Int)



    //// TRANSLATION HISTORY QUERIES
    @Query("DELETE FROM translation_history WHERE user_id = :userId")
    suspend fun deleteAllTranslationHistoryForUser(userId: Int)

    /**
     * Per-user version of the homepage query, built from the same shared column list.
     */
    @Query("SELECT $translationHistoryCols FROM translation_history WHERE user_id = :userId ORDER BY date_added DESC LIMIT 20")
    fun getUserTranslationHistoryForHomepage(userId: Int): LiveData<List<TranslationHistoryPojo>>

    @Query("SELECT $translationHistoryCols FROM translation_history WHERE user_id = :userId ORDER BY date_added DESC")
    fun getUserTranslationHistory(userId: Int): PagingSource<Int, TranslationHistoryEntity>

    /**
     * Favourites are deleted first, so no saved-translation link is left pointing at a deleted
     * history row; each delete is a separate statement.
     */
    suspend fun deleteAllTranslationHistoryForUserFull(userId: Int) {
        deleteAllUserFavorites(userId)
        deleteAllTranslationHistoryForUser(userId)
    }


}
