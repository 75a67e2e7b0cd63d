/*
 * Holds one round of a six-face dice betting game: the player, one stake per face, the current
 * stake rate and the round's results, all exposed as LiveData. A caller fills dicePoints with face
 * indices 0 to 5 and then calls rollDice. rollDice counts the dice on each face and pays count
 * times stake for every face that shows on more than one die. It then publishes result rows,
 * per-die states and the total, and credits the player through the repository. dicePoints is never
 * cleared here, so the caller must replace its contents before each roll.
 */
package com.lansarix.ts.jhandimunda.game.play.modules.game

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import adconfig.PlayerRepository

import app.game.dice.CoinResultState
import app.game.dice.DiceResultState
import app.game.dice.DiceState

import com.lansarix.ts.jhandimunda.game.play.models.Player
import com.lansarix.ts.jhandimunda.game.play.models.SelectedCoinsResultList

import constants.GameConstants

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import events.Emitter

import kotlinx.coroutines.Dispatchers

import timber.log.Timber

import java.time.LocalDateTime
import java.time.temporal.ChronoUnit

class GameViewModel(val repository: PlayerRepository) : ViewModel() {

  private val mutablePlayer =
    MutableLiveData(Player(0))
  val player: MutableLiveData<Player> = mutablePlayer

  private val mutableGameState = MutableLiveData(DiceState())
  val gameState: MutableLiveData<DiceState> = mutableGameState

  /**
   * Six stakes, one per face; an index here matches a face value in dicePoints and an entry in
   * GameConstants.symbolImages.
   */
  private val selectedCoins: MutableLiveData<List<Int>> =
    MutableLiveData(listOf(0, 0, 0, 0, 0, 0))
  val selectedCoinsLive: MutableLiveData<List<Int>> = selectedCoins

  private var pendingCount = 0

  /**
   * Face values of the current throw, written by the caller; each must lie in 0..5 because
   * rollDice uses them to index coinCounts.
   */
  val dicePoints = mutableListOf<Int>()
  private val coinCounts = mutableListOf<Int>()
  private val coinResults = mutableListOf<Int>()

  private val mutableResultList = MutableLiveData(mutableListOf<SelectedCoinsResultList>())
  val resultList: MutableLiveData<MutableList<SelectedCoinsResultList>> = mutableResultList

  private val mutableDiceState = MutableLiveData(mutableListOf<DiceResultState>())
  val diceState: MutableLiveData<MutableList<DiceResultState>> = mutableDiceState

  private val mutableCoinResultSum = MutableLiveData(CoinResultState(0, false))
  val coinResultSum: MutableLiveData<CoinResultState> = mutableCoinResultSum

  /**
   * Stake steps the coin-amount button cycles through; pricesLive starts at the first, 200.
   */
  @JvmField val coinIncrementRates = listOf(200, 250, 500, 50, 100)
  private val mutablePrices = MutableLiveData(coinIncrementRates.first())
  val pricesLive: MutableLiveData<Int> = mutablePrices

  /**
   * Index of the current rate in coinIncrementRates; the coin-amount button moves it on.
   */
  @JvmField var rateIndex = 0

  private val timer = Emitter(MutableLiveData<Any>())

  init {
    viewModelScope.launch(Dispatchers.IO) {
      gameState.collectState()
    }

    // Logs the number of seconds to a point two minutes ahead, 120 unless the clock advances
    // between the two now() calls.
    val now = LocalDateTime.now()
    val later = LocalDateTime.now().plusMinutes(2)
    val seconds = ChronoUnit.SECONDS.between(now, later)

    Timber.d(seconds.toString())
  }

  /**
   * Reads and writes the state of the passed instance via with, not necessarily this one. For
   * example, dicePoints [2,2,2,5,0,1] with a stake of 100 on face 2 gives coinCounts[2]=3 and a
   * 300 payout, while face 5, on one die, pays 0.
   */
  suspend fun rollDice(viewModel: GameViewModel) {
    with(viewModel) {
      // Reset state
      coinCounts.clear()
      coinResults.clear()
      mutableResultList.value?.clear()
      mutableDiceState.value?.clear()

      // Calculate coin counts for each side
      repeat(6) { side ->
        dicePoints.filter { side == it }
          .also { coinCounts.add(it.size) }
      }

      // Process results for each dice face
      for (i in 0..5) {
        val count = coinCounts[i]
        // A face pays only when at least two dice show it; the !! throws if selectedCoins holds
        // null, though it starts as six zeros.
        val result = if (count > 1) {
          val bet = selectedCoins.value!![i]
          count * bet
        } else {
          0
        }
        coinResults.add(result)
      }

      val resultRows = mutableListOf<SelectedCoinsResultList>()
      // Only faces with a non-zero stake get a row, so a face that won nothing still appears if it
      // was staked.
      selectedCoins.value?.forEachIndexed { index, value ->
        if (value > 0) {
          resultRows.add(
            SelectedCoinsResultList(
              GameConstants.symbolImages[index],
              coinCounts[index],
              value,
              coinResults[index]
            )
          )
        }
      }

      // One state per die, in throw order, marked true when that die's face paid out.
      val diceResults = dicePoints.mapTo(mutableListOf<DiceResultState>()) {
        val side = it
        DiceResultState(side, coinCounts[side] > 1)
      }

      // Publish results for each side
      mutableResultList.postValue(resultRows)

      // Calculate total winnings
      val totalWinnings = coinResults.sum()

      delay(200)

      mutableDiceState.postValue(diceResults)

      // Unlike the postValue calls above, a direct value assignment must run on the main thread,
      // so rollDice has to be called from there.
      mutableCoinResultSum.value = CoinResultState(totalWinnings, totalWinnings > 0)

      // Winnings are updatedPlayer into the player's saved balance; the stakes left it when they were bet.
      player.value?.let {
        val updatedPlayer = Player.copy(it, it.coin + totalWinnings, it.dailyCoinTimeStamp, 7)
        player.value = updatedPlayer
        repository.updatePlayer(updatedPlayer)
      }

      viewModelScope.launch {
        // Records the winnings, or 1 when the round paid nothing, so pendingCount is never 0 after
        // a roll.
        pendingCount = if (totalWinnings == 0) 1 else totalWinnings
      }

      Timber.d("dice point: $dicePoints")
      Timber.d("coin count: $coinCounts")
      Timber.d("selected coins: ${selectedCoins.value}")
      Timber.d("coin result: $coinResults")
      Timber.d("coin result sum: ${mutableCoinResultSum.value}")
      Timber.d("dice result state: ${diceState.value}")
      Timber.d("ui result: ${resultList.value}")
    }
  }

  override fun onCleared() {
    timer.release()
  }

  private fun MutableLiveData<DiceState>.collectState() {

  }
}
