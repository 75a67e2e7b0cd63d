/*
 * Holds the settings screen state in LiveData. That state is an items list that starts empty, a
 * Settings value and a notification flag that starts true. settingsState and
 * notificationEnabledState refer to the same objects as settings and notificationEnabled. The
 * constructor starts two coroutines in viewModelScope, and both are cancelled when the view model
 * is cleared. Nothing here orders one relative to the other.
 */
package com.lansarix.ts.jhandimunda.game.play.modules.settings;

import kotlin.collections.CollectionsKt;

import androidx.lifecycle.ViewModel;
import com.lansarix.ts.jhandimunda.game.play.models.Settings;

import adconfig.SettingsRepository;

import settings.ClearLoadingFlagLambdaKt;
import settings.LoadSettingsLambdaKt;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class SettingsViewModel extends ViewModel {
    public final SettingsRepository repository;
    public final MutableLiveData items;
    public final MutableLiveData<Settings> settings;
    public final MutableLiveData settingsState;
    public final MutableLiveData notificationEnabled;
    public final MutableLiveData notificationEnabledState;


    public SettingsViewModel(SettingsRepository repository) {
        super();
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;

        this.items = new MutableLiveData(CollectionsKt.emptyList());

        this.settings = new MutableLiveData(new Settings(false, 7));
        // This is an alias, not a copy, so the fragment's observers receive every value set on
        // settings.
        this.settingsState = this.settings;

        this.notificationEnabled = new MutableLiveData(Boolean.TRUE);
        this.notificationEnabledState = this.notificationEnabled;

        // Runs on the IO dispatcher so that loading stays off the main thread.
        BuildersKt.launch(
                ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, LoadSettingsLambdaKt.loadSettings(this));
        // With no added context, this coroutine runs on viewModelScope's own dispatcher
        // (Dispatchers.Main.immediate) rather than on IO.
        BuildersKt.launch(
                ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, ClearLoadingFlagLambdaKt.clearLoadingFlag(this));
    }
}
