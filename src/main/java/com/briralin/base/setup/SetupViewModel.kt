/*
 * Connects the setup screen to Setup and DataStoreManager. It loads the initial preferences once
 * as LiveData, starts app initialization and returns a StateFlow for the screen to observe, and
 * saves preference values. Most writes are launched in viewModelScope and not awaited, so they
 * stop if the view model is cleared.
 */
package com.briralin.base.setup

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.liveData
import com.briralin.base.utilities.DataStoreManager
import com.briralin.base.utilities.DataStoreManager.AppStatsPreferences
import com.briralin.base.utilities.DataStoreManager.JptPreferencesKeyTypes.APP_TOTAL_LAUNCH
import com.briralin.base.utilities.DataStoreManager.JptPreferencesKeyTypes.SETUP_HAS_COMPLETED
import com.briralin.base.utilities.DataStoreManager.JptPreferencesKeyTypes.VERSION_CODE
import com.briralin.base.utilities.DataStoreManager.JptPreferencesTypes.SETUP_WITH_APP_STATS
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class SetupViewModel @Inject constructor(val setup: Setup, private val dataStoreManager: DataStoreManager)
    : ViewModel()
{


    /**
     * The liveData block runs when it is first observed and emits one value fetched from
     * DataStoreManager.
     */
    val initialSetUpPreferences: LiveData<DataStoreManager.SetupWithAppStatsBundlePref> = liveData{
        emit(dataStoreManager.fetchInitialPreferences(SETUP_WITH_APP_STATS))
    }

    fun initializeApp() : StateFlow<SetupProgress> {
        // Each call makes a new flow and starts a new initialization, so calling twice runs setup
        // twice, each run with its own flow.
        val setupProgressFlow = MutableStateFlow(SetupProgress())

        viewModelScope.launch{
            setup.initializeApp(setupProgressFlow)
        }

        // Returned at once, so observers first see 0 and "Please Wait..." until Setup posts 0.15.
        return setupProgressFlow
    }

    fun getStartUpLaunchMode(savedVersionCode: Int) : Setup.LaunchMode{
        // Passes itself so that Setup can save the new version code through updateVersionCode.
        return setup.getStartUpLaunchMode(savedVersionCode, this)
    }

    fun updateVersionCode(version: Int){
        viewModelScope.launch {
            dataStoreManager.updatePrefValue(version, VERSION_CODE)
        }
    }

    fun updateAppTotalLaunch(total: Int){
        viewModelScope.launch {
            // Stores the given count plus one, so callers pass the count saved so far: 4 is stored
            // as 5.
            dataStoreManager.updatePrefValue((total + 1), APP_TOTAL_LAUNCH)
        }
    }

    /**
     * Suspends until the flag is stored: the setup screen's own view model scope ends as soon as
     * it navigates away.
     */
    suspend fun updateSetupCompletionStatus(status: Boolean){
        dataStoreManager.updatePrefValue(status, SETUP_HAS_COMPLETED)
    }

    fun updateAppStats(pref: AppStatsPreferences){
        viewModelScope.launch{
            dataStoreManager.updatePreferences(pref)
        }
    }

}
