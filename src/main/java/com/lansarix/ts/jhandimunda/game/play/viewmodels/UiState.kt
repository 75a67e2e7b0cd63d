package com.lansarix.ts.jhandimunda.game.play.viewmodels

import com.lansarix.ts.jhandimunda.game.play.models.AdConfig
import com.lansarix.ts.jhandimunda.game.play.models.AppConfig

/**
 * What the realtime database has brought so far: the app config (read once), the ad config and the realtime items
 * (key to value). loading is true while the app config is awaited; error is empty unless a read failed.
 */
data class UiState(
    @JvmField val appInfo: AppConfig = AppConfig(),
    @JvmField val adConfig: AdConfig = AdConfig(),
    @JvmField val items: Map<String, Any?> = emptyMap(),
    @JvmField val loading: Boolean = true,
    @JvmField val error: String = ""
)
