/*
 * Room DAO for dictionary lookups, phrasebook browsing and the translation history kept in
 * translation_history. Lookup queries search terms and terms_details by translation or by term
 * name, join lexical, class, image and audio tables, and return lists or a single row. History
 * methods insert, delete, list for the homepage (LiveData), page (PagingSource) and sync-mark rows
 * through a text sent flag. Unsent rows are read with getUnsentTranslationHistory and then marked
 * one by one with markTranslationHistoryAsSent.
 */
package com.briralin.base.data.source.local.dao.dictionary

import androidx.lifecycle.LiveData
import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.briralin.base.data.source.local.entities.translation.TranslationHistoryEntity
import com.briralin.base.data.source.local.entities.translation.UserTranslationFavoritesEntity
import com.briralin.base.data.source.local.vo.dictionary.DefinitionDetailsPojo
import com.briralin.base.data.source.local.vo.dictionary.DefinitionTranslationPojo
import com.briralin.base.data.source.local.vo.dictionary.PhraseTypePojo
import com.briralin.base.data.source.local.vo.dictionary.WordTranslationPojo
import com.briralin.base.data.source.local.vo.translation.TranslationHistoryPojo
import kotlinx.coroutines.flow.Flow

@Dao
interface DictionaryDao {

    companion object {
        const val translationHistoryCols = "translation_id, translation_types_id, user_id, original_text, translated_text, sent, date_added"
        const val translationHistoryPojoCols = "translation_id, translation_types_id, original_text, translated_text"
        const val savedTranslationCols = "translation_history.translation_id, translation_types_id, translation_history.user_id, original_text, translated_text, sent, translation_history.date_added"
        /**
         * Only term_id is table-qualified, because terms and terms_details both have it; the other
         * names must stay unique across whatever tables the calling query joins.
         */
        const val termDetailsCol =
                "terms.term_id, term_detail_id, term_name, term_translation, term_definition, eg_sentences, lexical_name, folder_path, filename"

    }

    ////////////////////////////////////
    ///// DICTIONARY HELPER QUERIES
    ////////////////////////////////////

    //#### GETTING "TRANSLATIONS" FROM THE DICTIONARY ### //
    @Query("SELECT DISTINCT term_detail_id, detail.term_id, eg_sentences, term_type.lexical_name, (SELECT class_name FROM term_class WHERE class_id = detail.class_id ) as class_name, " +
            "term_definition, term_translation, term_name, (SELECT DISTINCT group_concat(ti.image_url) FROM term_images as ti WHERE ti.term_detail_id = detail.term_detail_id ) as one_drive_username, " +
            "(SELECT filename FROM term_audio as ta WHERE ta.term_id = detail.term_id ) as filename FROM terms JOIN terms_details as detail ON terms.term_id = detail.term_id " +
            "JOIN lexical_category as term_type ON term_type.lexical_id = detail.type_id  WHERE term_translation LIKE :text " +
            "GROUP BY detail.term_id ORDER BY terms.date_added DESC LIMIT 20")
    /**
     * One row per term because of GROUP BY detail.term_id, newest term first, at most 20. Image
     * URLs of the detail are joined by group_concat into one comma-separated string aliased
     * one_drive_username. The audio filename comes from a scalar subquery, which in SQLite yields
     * the first matching row when a term has several.
     */
    fun getTranslationFromDictionaryTermsDetails(text: String): List<DefinitionTranslationPojo>


    @Query("WITH r AS ( SELECT DISTINCT term_id FROM terms WHERE term_name LIKE :text ) " +
            "SELECT detail.term_id, term_detail_id, eg_sentences, term_type.lexical_name,  " +
            "(SELECT class_name FROM term_class WHERE class_id = detail.class_id ) as class_name, term_definition, " +
            "term_translation, term_name, group_concat(ti.image_url) as one_drive_username, ta.filename as filename " +
            "FROM r LEFT JOIN terms as term ON r.term_id = term.term_id JOIN terms_details as detail ON term.term_id = detail.term_id " +
            "JOIN lexical_category as term_type ON term_type.lexical_id = detail.type_id " +
            "LEFT JOIN term_images as ti ON ti.term_detail_id = detail.term_detail_id " +
            "LEFT JOIN term_audio as ta ON ta.term_id = term.term_id " +
            "GROUP BY detail.term_detail_id ORDER BY term.date_added DESC LIMIT 20")
    /**
     * The CTE first collects the ids of matching terms. The inner join to terms_details drops
     * terms without details, while the LEFT JOINs keep rows without images or audio, leaving those
     * columns null. GROUP BY term_detail_id gives one row per definition, with its image URLs
     * comma-joined.
     */
    fun getTranslationFromDictionaryTermName(text: String): List<DefinitionTranslationPojo>



    //### GETTING "WORDS" FROM THE DICTIONARY #### //

    @Query("SELECT terms.term_id, term_name, eg_sentences, term_translation, term_definition FROM terms_details JOIN terms ON terms.term_id = terms_details.term_id WHERE term_translation LIKE :text AND terms_details.has_sibling = 0 ORDER BY terms_details.date_added DESC LIMIT 20")
    fun getWordTranslationFromTermDetailsTable_noSibling(text: String): WordTranslationPojo

    /**
     * Room maps only the first row into the single returned object, so the ORDER BY decides the
     * result. A row whose translation equals word_and_sibling sorts first, because the comparison
     * is 1 for it and 0 otherwise; the newest detail breaks ties.
     */
    @Query("SELECT terms.term_id, term_name, eg_sentences, term_translation, term_definition FROM terms_details JOIN terms ON terms.term_id = terms_details.term_id " +
        "WHERE (term_translation = :text OR term_translation = :word_and_sibling) AND terms_details.has_sibling = 1 ORDER BY term_translation = :word_and_sibling DESC, terms_details.date_added DESC LiMIT 20")
    fun getWordTranslationFromTermDetailsTable_sibling(text: String,
                                                     word_and_sibling: String): WordTranslationPojo

    /**
     * Same shape as the translation lookups, but it matches term_name exactly rather than with
     * LIKE. Only non-sibling details qualify, and the newest one is returned.
     */
    @Query("SELECT terms.term_id, term_name, eg_sentences, term_translation, term_definition FROM terms_details JOIN terms ON terms.term_id = terms_details.term_id WHERE term_name = :text AND terms_details.has_sibling = 0 ORDER " +
        "BY terms_details.date_added DESC LIMIT 20")
    fun getWordTranslationFromTermTable_noSibling(text: String): WordTranslationPojo

    /**
     * Prefers an exact match on word_and_sibling over text, then the newest detail, among details
     * with has_sibling = 1.
     */
    @Query("SELECT terms.term_id, term_name, eg_sentences, term_translation, term_definition FROM terms_details JOIN terms ON terms.term_id = terms_details.term_id " +
        "WHERE (term_name = :text OR term_name = :word_and_sibling) AND terms_details.has_sibling = 1 ORDER BY term_name = :word_and_sibling DESC, terms_details.date_added DESC LiMIT 20")
    fun getWordTranslationFromTermTable_sibling(text: String,
                                                     word_and_sibling: String): WordTranslationPojo

    /**
     * Despite the name, it reads terms and terms_details rather than translation_history. Both
     * sides are filtered to has_sibling = 0 before the join, and the newest detail becomes the
     * single returned row.
     */
    @Query("SELECT details_table.term_detail_id, details_table.term_translation, details_table.term_definition, details_table.lexical_id, details_table.eg_sentences, details_table.has_sibling, " +
        "details_table.class_id  FROM (SELECT term_detail_id, term_id, term_translation, term_definition, lexical_id, eg_sentences, has_sibling, class_id, date_added FROM terms_details " +
        "WHERE has_sibling = 0) as details_table JOIN " +
        "(SELECT DISTINCT term_name, term_id, date_added FROM terms WHERE term_name = :text AND has_sibling = 0 ) AS terms_table " +
        "ON details_table.term_id = terms_table.term_id ORDER BY details_table.date_added DESC LIMIT 20")
    fun getTranslationFromHistory(text: String): TranslationHistoryPojo

    //############################################//
    //#### USER FAVORITES & HISTORY ####//

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertTranslationHistory(historyEntity: TranslationHistoryEntity): Long

    /**
     * IGNORE makes a duplicate favourite a silent no-op instead of a constraint error.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertUserFavorites(favoritesEntity: UserTranslationFavoritesEntity)

    /**
     * Rows are matched by primary key; the returned count is how many were actually deleted.
     */
    @Delete
    suspend fun deleteTranslationHistory(translationHistoryEntity: Array<TranslationHistoryEntity>): Int

    /**
     * Clears history for all users, unlike UserDao's per-user delete.
     */
    @Query("DELETE FROM translation_history")
    suspend fun deleteAllTranslationHistory()

    /**
     * Non-suspending twin of insertUserFavorites, so it blocks the calling thread.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertUserFavorite(favoritesEntity: UserTranslationFavoritesEntity)

    /**
     * The 20 newest history rows across all users. The LiveData re-queries whenever
     * translation_history changes.
     */
    @Query("SELECT $translationHistoryCols FROM translation_history ORDER BY date_added DESC LIMIT 20")
    fun getTranslationHistoryForHomepage(): LiveData<List<TranslationHistoryPojo>>

    /**
     * The PagingSource is invalidated on table change, so the pager reloads from a fresh source.
     */
    @Query("SELECT $translationHistoryCols FROM translation_history ORDER BY date_added DESC")
    fun getTranslationHistory(): PagingSource<Int, TranslationHistoryEntity>

    @Query("SELECT * FROM phrase_types")
    fun getPhraseCategories(): LiveData<List<PhraseTypePojo>>

    /**
     * A term appears once per phrasebook row of the type; the composite key in phrasebook keeps
     * that to one. The extra '' AS filename column stands in for audio, which is not joined.
     */
    @Query("SELECT $termDetailsCol, '' AS filename FROM terms " +
            "JOIN terms_details ON terms.term_id = terms_details.term_id " +
            "JOIN phrasebook ON terms.term_id = phrasebook.term_id WHERE phrase_type_id = :phraseTypeId  ORDER BY terms.date_added DESC")
    fun getPhraseBook(phraseTypeId: Int): PagingSource<Int, DefinitionDetailsPojo>

    @Query("SELECT * FROM phrase_types WHERE phrase_type_id = :phraseTypeId")
    fun getPhraseBookType(phraseTypeId: Int): Flow<PhraseTypePojo>

    /**
     * GROUP BY term_name collapses terms sharing a name into one row, whose other columns SQLite
     * takes from an arbitrary row of the group.
     */
    @Query("SELECT $termDetailsCol, '' AS filename FROM terms JOIN terms_details ON terms.term_id = terms_details.term_id " +
            "GROUP BY terms.term_name " +
            "ORDER BY terms.date_added DESC")
    fun getLatestTermDefinitions(): PagingSource<Int, DefinitionDetailsPojo>

    /**
     * sent holds the text 'true' or 'false', so this matches the string 'false', not a boolean.
     */
    @Query("SELECT COUNT(*) FROM translation_history WHERE sent = 'false'")
    fun getTotalUnsentTranslationHistory(): Int

    /**
     * Marks only the given row: the caller marks each row it read from getUnsentTranslationHistory
     * and sent, so a row inserted after that read stays unsent.
     */
    @Query("UPDATE translation_history SET sent = 'true' WHERE translation_id = :translationId")
    fun markTranslationHistoryAsSent(translationId: Int)

    /**
     * Batches of at most 50, newest first. Older unsent rows surface in later calls only after
     * these rows are marked sent.
     */
    @Query("SELECT $translationHistoryCols FROM translation_history WHERE sent = 'false' " +
            "ORDER BY date_added DESC LIMIT 50")
    fun getUnsentTranslationHistory(): List<TranslationHistoryEntity>

}
