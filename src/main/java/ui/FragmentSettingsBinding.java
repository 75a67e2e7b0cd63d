/*
 * Holds the views of the settings screen: a ConstraintLayout root, the back button, page title,
 * app bar, loading layout and six nested row bindings, one for each settings row. The caller
 * builds it through the constructor, and each row's own views are reached through its
 * SettingRowBinding.
 */
package ui;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import tiles.SettingRowBinding;

// View binding for the settings screen (fragment_settings)
public final class FragmentSettingsBinding {
    public final ConstraintLayout root;
    public final Button buttonBack;
    /**
     * Each row field is a SettingRowBinding, so a row's switch, texts and icons are reached as,
     * for example, settingsVibration.switchTraling.
     */
    public final SettingRowBinding settingsMoreApps;
    public final SettingRowBinding settingsNotification;
    public final SettingRowBinding settingsPolicy;
    public final SettingRowBinding settingsRateUs;
    public final SettingRowBinding settingsVersion;
    public final SettingRowBinding settingsVibration;
    public final TextView textPageTitle;
    public final ConstraintLayout viewAppBar;
    public final LinearLayout viewLoading;

    // The trailing int is not read.
    public FragmentSettingsBinding(ConstraintLayout root, Button buttonBack, SettingRowBinding settingsMoreApps,
            SettingRowBinding settingsNotification, SettingRowBinding settingsPolicy, SettingRowBinding settingsRateUs,
            SettingRowBinding settingsVersion, SettingRowBinding settingsVibration, TextView textPageTitle,
            ConstraintLayout viewAppBar, LinearLayout viewLoading, int unused) {
        this.root = root;
        this.buttonBack = buttonBack;
        this.settingsMoreApps = settingsMoreApps;
        this.settingsNotification = settingsNotification;
        this.settingsPolicy = settingsPolicy;
        this.settingsRateUs = settingsRateUs;
        this.settingsVersion = settingsVersion;
        this.settingsVibration = settingsVibration;
        this.textPageTitle = textPageTitle;
        this.viewAppBar = viewAppBar;
        this.viewLoading = viewLoading;
    }

    /**
     * Not an override: the class does not implement ViewBinding, so this is a plain getter.
     */
    public ConstraintLayout getRoot() {
        return root;
    }
}
