/*
 * Exposes the user's translation history and saved translations as paged flows, and runs a save
 * and two bulk deletes through the repository. Each getter builds a new Pager with pages of 9
 * items, whose factory asks the repository for a paging source. The three actions launch in
 * viewModelScope on the IO dispatcher: they return at once, report no result, and are cancelled
 * when the ViewModel is cleared.
 */
package com.briralin.base.models.user

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.briralin.base.data.source.local.entities.translation.TranslationHistoryEntity
import com.briralin.base.data.source.local.entities.translation.UserTranslationFavoritesEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class UserViewModel @Inject constructor(
    private val userRepository: UserRepository,
    ) : ViewModel() {

    /**
     * Each call returns a separate flow. Paging calls the factory again after every invalidation,
     * because a PagingSource cannot be reused once invalidated.
     */
    fun getTranslationHistory(): Flow<PagingData<TranslationHistoryEntity>> {
        return Pager(
            config = PagingConfig(pageSize = 9),
            pagingSourceFactory = { userRepository.getTranslationHistory() }
        ).flow
    }

    /**
     * Same paging setup as the history, but the data comes from the saved translations, still
     * typed as history entities.
     */
    fun getUserSavedTranslation(): Flow<PagingData<TranslationHistoryEntity>> {
        return Pager(
            config = PagingConfig(pageSize = 9),
            pagingSourceFactory = { userRepository.getUserSavedTranslation() }
        ).flow
    }

    fun saveUserTranslationFavorites(favoritesEntity: UserTranslationFavoritesEntity) {
        viewModelScope.launch (Dispatchers.IO){
            userRepository.saveUserTranslationFavorites(favoritesEntity)
        }
    }

    fun deleteAllTranslationHistory() {
        viewModelScope.launch (Dispatchers.IO){
            userRepository.deleteAllTranslationHistory()
        }
    }

    fun deleteAllUserFavorites() {
        viewModelScope.launch (Dispatchers.IO){
        userRepository.deleteAllUserFavorites()
        }
    }

}
