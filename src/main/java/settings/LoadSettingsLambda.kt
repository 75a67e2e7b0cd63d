package settings

import com.lansarix.ts.jhandimunda.game.play.modules.settings.SettingsViewModel
import app.game.dice.ViewModelCollector
import kotlinx.coroutines.CoroutineScope

/**
 * Runs until the settings flow ends or the caller's scope is cancelled.
 */
fun loadSettings(viewModel: SettingsViewModel): suspend CoroutineScope.() -> Unit = {
    viewModel.repository.getAppSettings()
        .collect(ViewModelCollector(viewModel, 2)) //Fetch settings and hand them to the view model
}
