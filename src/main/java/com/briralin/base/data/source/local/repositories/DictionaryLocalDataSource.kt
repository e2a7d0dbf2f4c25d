/*
 * Exposes the dictionary DAO's queries as one shared injected instance, handing each call straight
 * to the DAO without changing the result. The definition lists come back as paging sources keyed
 * by Int. The single phrase type comes back as a Flow and the category list as LiveData, so
 * callers either page or observe, depending on the query.
 */
package com.briralin.base.data.source.local.repositories

import androidx.lifecycle.LiveData
import androidx.paging.PagingSource

import com.briralin.base.data.source.local.dao.dictionary.DictionaryDao
import com.briralin.base.data.source.local.vo.dictionary.DefinitionDetailsPojo
import com.briralin.base.data.source.local.vo.dictionary.PhraseTypePojo

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.Flow

@Singleton
class DictionaryLocalDataSource @Inject constructor(private val dictionaryDao: DictionaryDao) {
    fun getLatestTermDefinitions(): PagingSource<Int, DefinitionDetailsPojo> = dictionaryDao.getLatestTermDefinitions()

    /**
     * Returns the same row type as the latest-definitions source, but filtered by phraseTypeId.
     */
    fun getPhrasebook(phraseTypeId: Int): PagingSource<Int, DefinitionDetailsPojo> = dictionaryDao.getPhraseBook(phraseTypeId)

    fun getPhraseBookType(phraseTypeId: Int): Flow<PhraseTypePojo> = dictionaryDao.getPhraseBookType(phraseTypeId)

    fun getPhraseCategories(): LiveData<List<PhraseTypePojo>> = dictionaryDao.getPhraseCategories()
}
