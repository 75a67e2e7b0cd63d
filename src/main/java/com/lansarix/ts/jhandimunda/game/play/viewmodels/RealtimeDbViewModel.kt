/*
 * Owns the realtime UI state and starts the three collections when created. Each runs in its own
 * coroutine, so a slow flow does not hold back the others.
 */
package com.lansarix.ts.jhandimunda.game.play.viewmodels

import adconfig.RealtimeDbRepository
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Collects the three realtime flows (app config, ad config, realtime items) into uiState while the view model lives.
 */
class RealtimeDbViewModel(@JvmField val repository: RealtimeDbRepository) : ViewModel() {
    /**
     * Starts with the defaults, so loading is true and observers see the loading state until the
     * app config arrives.
     */
    @JvmField
    val uiState = MutableLiveData(UiState())

    /**
     * All three collections live in viewModelScope and stop when the view model is cleared. Their
     * events may arrive in any order.
     */
    init {
        viewModelScope.launch { syncFirst(this@RealtimeDbViewModel) }
        viewModelScope.launch { syncSecond(this@RealtimeDbViewModel) }
        viewModelScope.launch { syncThird(this@RealtimeDbViewModel) }
    }
}
