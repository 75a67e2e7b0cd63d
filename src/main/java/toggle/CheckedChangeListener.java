/*
 * A checked-change listener that saves each new switch state through the block returned by
 * saveSettings on the settings view model.
 */
package toggle;

import android.widget.CompoundButton;

import com.lansarix.ts.jhandimunda.game.play.modules.settings.SettingsFragment;
import com.lansarix.ts.jhandimunda.game.play.modules.settings.SettingsViewModel;

import settings.SaveSettingsLambdaKt;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

// The settings switch (kind 1, vibration): saves the new state
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final SettingsFragment fragment;

    public CheckedChangeListener(int kind, SettingsFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        SettingsViewModel viewModel = fragment.getViewModel();
        // Runs on every change, including changes made in code such as the row listener's toggle;
        // each one launches its own coroutine on the view model's scope, so two quick flips start
        // two saves.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                SaveSettingsLambdaKt.saveSettings(viewModel, isChecked));
    }
}
