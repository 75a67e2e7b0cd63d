/*
 * Loads the players once, on creation, in a coroutine tied to this view model. playerProfileState
 * holds no value until something sets it.
 */
package com.lansarix.ts.jhandimunda.game.play.viewmodels

import adconfig.PlayerRepository
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lansarix.ts.jhandimunda.game.play.models.Player
import kotlinx.coroutines.launch

/**
 * The players of the players table, for the home and rewards screens.
 */
class PlayerViewModel(val db: PlayerRepository) : ViewModel() {

    @JvmField
    val playerProfileState = MutableLiveData<List<Player>>()

    /**
     * Launched in viewModelScope, so the load is cancelled if the view model is cleared first.
     */
    init {
        viewModelScope.launch { loadPlayers(this@PlayerViewModel) }
    }
}
