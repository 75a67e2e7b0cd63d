package toggle;

import android.widget.CompoundButton;

import com.lansarix.ts.jhandimunda.game.play.modules.settings.SettingsFragment;
import com.lansarix.ts.jhandimunda.game.play.modules.settings.SettingsViewModel;

import settings.SaveSettingsLambdaKt;
import ui.ViewHelpers;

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
        ViewHelpers.launch(ViewHelpers.viewModelScope(viewModel), null,
                SaveSettingsLambdaKt.saveSettings(viewModel, isChecked), 3);
    }
}
