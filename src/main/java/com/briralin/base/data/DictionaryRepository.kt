/*
 * Passes every dictionary query straight to DictionaryLocalDataSource, with no caching or mapping.
 * The two properties are getters, so each read calls the data source again.
 */
package com.briralin.base.data

import androidx.lifecycle.LiveData
import androidx.paging.PagingSource
import com.briralin.base.data.source.local.repositories.DictionaryLocalDataSource
import com.briralin.base.data.source.local.vo.dictionary.DefinitionDetailsPojo
import com.briralin.base.data.source.local.vo.dictionary.PhraseTypePojo
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * Dictionary data for the view models, read from the local database.
 */
class DictionaryRepository @Inject constructor(private val dictionaryLocalDataSource: DictionaryLocalDataSource) {
    /**
     * Each read returns a fresh PagingSource, which a Pager needs because a source cannot be
     * reused once it is invalidated.
     */
    val latestTermDefinitions: PagingSource<Int, DefinitionDetailsPojo>
        get() = dictionaryLocalDataSource.getLatestTermDefinitions()

    val phraseCategories: LiveData<List<PhraseTypePojo>>
        get() = dictionaryLocalDataSource.getPhraseCategories()

    /**
     * Pages the definitions for one phrase type id; like the property above, each call builds a
     * new source.
     */
    fun getPhrasebook(phraseTypeId: Int): PagingSource<Int, DefinitionDetailsPojo> = dictionaryLocalDataSource.getPhrasebook(phraseTypeId)

    fun getPhraseBookType(phraseTypeId: Int): Flow<PhraseTypePojo> = dictionaryLocalDataSource.getPhraseBookType(phraseTypeId)
}
