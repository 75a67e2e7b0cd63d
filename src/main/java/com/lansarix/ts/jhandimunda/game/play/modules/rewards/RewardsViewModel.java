/*
 * Holds the rewards state for the screen. The constructor starts a collecting coroutine on the IO
 * dispatcher. loadRewards pushes refresh events through the emitter. canClaim compares the current
 * time with the player's stored claim time.
 */
package com.lansarix.ts.jhandimunda.game.play.modules.rewards;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lansarix.ts.jhandimunda.game.play.models.Player;

import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;

import rewards.CollectRewardsLambdaKt;

import adconfig.PlayerRepository;

import events.Emitter;

import androidx.lifecycle.ViewModelKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Dispatchers;
import timber.log.Timber;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class RewardsViewModel extends ViewModel {
  public final MutableLiveData<Player> playerState;

  public final PlayerRepository rewardsRepository;

  public final Emitter rewardsEmitter;

  public RewardsViewModel(PlayerRepository repository) {
    super();
    Intrinsics.checkNotNullParameter(repository, "repository");
    rewardsRepository = repository;
    rewardsEmitter = new Emitter(new MutableLiveData());
    // Starts as Player(0), so getValue is non-null the first time canClaim reads it.
    playerState = new MutableLiveData(new Player(0));
    // Runs in viewModelScope, so the work is cancelled when the view model is cleared.
    BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, CollectRewardsLambdaKt.collectRewards(this));
    LocalDateTime now = LocalDateTime.now();
    // The second now() is at least as late as the first, so the logged value is 120 or slightly
    // more.
    long seconds = ChronoUnit.SECONDS.between(now, LocalDateTime.now().plusMinutes(2L));
    Timber.Forest.d(String.valueOf(seconds));
  }

  // Sends a refresh event, so the collect button follows the current next claim time.
  public final void loadRewards() {
    rewardsEmitter.refresh();
  }

  // The reward can be claimed once the stored next claim time is reached.
  public final boolean canClaim() {
    // The timestamp must be ISO-8601 local date-time text, or parse throws. An exactly equal time
    // counts as claimable.
    return !LocalDateTime.now().isBefore(LocalDateTime.parse(playerState.getValue().dailyCoinTimeStamp));
  }

  @Override
  protected final void onCleared() {
    // Runs when the owning store clears this view model, after which the emitter is not used
    // again.
    rewardsEmitter.release();
    }
}
