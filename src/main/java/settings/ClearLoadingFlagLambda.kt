/*
 * Waits 600 ms, then sets notificationEnabled to false; cancelling the scope before then skips the
 * reset.
 */
package settings

import com.lansarix.ts.jhandimunda.game.play.modules.settings.SettingsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

fun clearLoadingFlag(viewModel: SettingsViewModel): suspend CoroutineScope.() -> Unit = {
    delay(600)
    viewModel.notificationEnabled.value = false
}
