/*
 * Animates a six-dice roll on GameViewModel. The final faces go into dicePoints first; then each
 * frame publishes random faces for every die until that die's stop frame, after which it shows its
 * drawn face. Finally rollDice runs and a closing DiceState is set.
 */
package app.game.dice

import com.lansarix.ts.jhandimunda.game.play.modules.game.GameViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.random.Random

internal suspend fun GameViewModel.runDiceRoll() {
    val displayed = mutableListOf(0, 0, 0, 0, 0, 0)
    // Shuffled so the dice settle in a random order; the largest, 60, is the last frame, so every
    // die shows its drawn face by the end.
    val stopFrames = mutableListOf(18, 36, 26, 42, 50, 60)
    stopFrames.shuffle()

    dicePoints.clear()
    val random = Random
    gameState.value = gameState.value?.let { DiceState(it.rollCount, true, it.showResult) }
    repeat(6) {
        dicePoints.add((0..5).random())
    }
    delay(200)

    // Each die shows random faces until its stop frame, then its rolled value.
    var frame = 0
    while (frame <= 60) {
        var index = 0
        while (index < 6) {
            displayed[index] = if (frame >= stopFrames[index]) {
                dicePoints[index]
            } else {
                random.nextInt(6)
            }
            index++
        }

        gameState.value = gameState.value?.let { DiceState(displayed, it.isActive, it.showResult) }
        delay(140)
        frame++
    }

    rollDice(this)
    delay(200)
    gameState.value = DiceState(true, 1)
}

// The roll as a coroutine block, for launching from Java.
fun diceRollCoroutine(viewModel: GameViewModel): suspend CoroutineScope.() -> Unit = { viewModel.runDiceRoll() }
