package settings

import com.lansarix.ts.jhandimunda.game.play.models.Settings
import com.lansarix.ts.jhandimunda.game.play.modules.settings.SettingsViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Only buttonClickVibration changes; id and diceRollingSound are carried over.
 */
fun saveSettings(viewModel: SettingsViewModel, enabled: Boolean): suspend CoroutineScope.() -> Unit {

    // State is set only after addAppSettings returns, so a throwing write leaves it unchanged.
    return save@{
        // Without loaded settings nothing is written.
        val currentSettings = viewModel.settings.value ?: return@save

        // Create a new Settings object with the updated state.
        val updatedSettings = Settings(
            currentSettings.id,
            currentSettings.diceRollingSound,
            enabled
        )
        // Save the settings to the database.
        viewModel.repository.addAppSettings(updatedSettings)

        // Then update the state.
        viewModel.settings.value = Settings(
            currentSettings.id,
            currentSettings.diceRollingSound,
            enabled
        )
    }
}
