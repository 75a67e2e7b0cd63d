/*
 * Merges one realtime flow's loading, success and failure events into UiState. Each emit reads the
 * current state, builds a changed copy and writes it back. Events of an unknown type leave the
 * state unchanged.
 */
package com.lansarix.ts.jhandimunda.game.play.viewmodels

import com.google.firebase.database.DataSnapshot
import com.lansarix.ts.jhandimunda.game.play.models.AdConfig
import com.lansarix.ts.jhandimunda.game.play.models.AppConfig
import kotlinx.coroutines.flow.FlowCollector
import state.RealtimeDbFailure
import state.RealtimeDbLoading
import state.RealtimeDbSuccess

/**
 * Folds one realtime flow into the view model's uiState. kind 0 is the app config (it alone drives loading),
 * 1 the ad config, 2 the realtime items (one child snapshot per message). A failure of any of them sets error.
 */
class RealtimeDbUpdateCollector(
    private val viewModel: RealtimeDbViewModel,
    private val kind: Int
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        // Falls back to a fresh UiState if the LiveData holds null.
        val state = viewModel.uiState.value ?: UiState()
        // setValue throws off the main thread, so collection must happen there.
        viewModel.uiState.value = when (value) {
            is RealtimeDbLoading -> if (kind == 0) state.copy(loading = true) else state
            is RealtimeDbSuccess -> when (kind) {
                // Only the app config's success clears loading. The other two kinds never change
                // it.
                0 -> state.copy(appInfo = value.data as AppConfig, loading = false)
                1 -> state.copy(adConfig = value.data as AdConfig)
                else -> {
                    val child = value.data as DataSnapshot
                    // Adding a pair builds a new map and replaces an existing key. For example,
                    // {a=1} plus (b to 2) gives {a=1, b=2}, and a later (a to 3) gives {a=3, b=2}.
                    // A null key becomes the text "null".
                    state.copy(items = state.items + (child.key.toString() to child.value))
                }
            }
            is RealtimeDbFailure -> state.copy(loading = false, error = value.error.message ?: value.error.toString())
            else -> state
        }
    }
}
