package com.lansarix.ts.jhandimunda.game.play.modules.settings;

import kotlin.collections.CollectionsKt;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.b0_2;

import com.lansarix.ts.jhandimunda.game.play.models.Settings;

import adconfig.PlayerDaoHolder;

import r7.d0_2;

import settings.ClearLoadingFlagLambdaKt;
import settings.LoadSettingsLambdaKt;

import ui.ViewHelpers;

import y5.b_2;

/**
 * Settings screen state. It starts loading from the repository as soon as it is constructed.
 */
public final class SettingsViewModel extends ViewModel {
    public final PlayerDaoHolder repository;
    public final b0_2 items;
    public final b0_2<Settings> settings;
    public final b0_2 settingsState;
    public final b0_2 notificationEnabled;
    public final b0_2 notificationEnabledState;


    public SettingsViewModel(PlayerDaoHolder repository) {
        super();
        b_2.p(repository, "repository");
        this.repository = repository;

        this.items = new b0_2(CollectionsKt.emptyList());

        this.settings = new b0_2(new Settings(false, 7));
        b0_2 mutableLiveData = this.settings;
        // settingsState is the same object as settings, not a copy.
        this.settingsState = mutableLiveData;

        // Notifications count as enabled until changed.
        this.notificationEnabled = new b0_2(Boolean.TRUE);
        b0_2 mutableLiveData1 = this.notificationEnabled;
        this.notificationEnabledState = mutableLiveData1;

        // Both coroutines start in the constructor, so every new instance loads again.
        ViewHelpers.launch(
                ViewHelpers.viewModelScope(this), d0_2.b, LoadSettingsLambdaKt.loadSettings(this), 2);
        ViewHelpers.launch(
                ViewHelpers.viewModelScope(this), null, ClearLoadingFlagLambdaKt.clearLoadingFlag(this), 3);
    }
}
