/*
 * Exposes dictionary data to the UI. The two paged lists are wrapped in Paging 3 pagers, while the
 * phrase type and the categories are passed straight through from the repository.
 */
package com.briralin.ui.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import com.briralin.base.data.DictionaryRepository
import com.briralin.base.data.source.local.vo.dictionary.DefinitionDetailsPojo
import com.briralin.base.data.source.local.vo.dictionary.PhraseTypePojo

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

@HiltViewModel
class DictionaryViewModel @Inject constructor(private val dictionaryRepository: DictionaryRepository) : ViewModel() {

    /**
     * Each call builds a new Pager and a new flow, with initial load size defaulting to three
     * pages. The factory runs again whenever a paging source is invalidated, and Paging requires a
     * new source instance each time.
     */
    fun getLatestTermDefinitions(): Flow<PagingData<DefinitionDetailsPojo>> = Pager(
        config = PagingConfig(
            pageSize = 9,
        ),
        pagingSourceFactory = { dictionaryRepository.latestTermDefinitions
        }
    ).flow

    /**
     * Same paging setup, but with pages of 20 and limited to the given phrase type id.
     */
    fun getPhrasebook(phraseTypeId: Int): Flow<PagingData<DefinitionDetailsPojo>> = Pager(
        config = PagingConfig(
            pageSize = 20,
        ),
        pagingSourceFactory = {
            dictionaryRepository.getPhrasebook(phraseTypeId)
        }
    ).flow

    fun getPhraseBookType(phraseTypeId: Int): Flow<PhraseTypePojo> = dictionaryRepository.getPhraseBookType(phraseTypeId)

    fun getPhraseCategories(): LiveData<List<PhraseTypePojo>> = dictionaryRepository.phraseCategories
}
