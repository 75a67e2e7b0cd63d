package app.game.dice

import com.lansarix.ts.jhandimunda.game.play.modules.game.GameViewModel
import kotlinx.coroutines.delay
import kotlin.random.Random

internal suspend fun GameViewModel.runDiceRoll() {
    val displayed = mutableListOf(0, 0, 0, 0, 0, 0)
    val stopFrames = mutableListOf(18, 36, 26, 42, 50, 60)
    // Shuffling gives each die its own stop frame, so the dice settle in a random order.
    stopFrames.shuffle()

    rolls.clear()
    val random = Random
    stateLiveData.value = stateLiveData.value?.copy(isRolling = true)
    repeat(6) {
        rolls.add((0..5).random())
    }
    delay(200)

    // Each die shows random faces until its stop frame, then its rolled value.
    var frame = 0
    // 61 frames at 140 ms each take about 8.5 seconds; the die holding 60 settles on the last
    // frame.
    while (frame <= 60) {
        var index = 0
        while (index < 6) {
            displayed[index] = if (frame >= stopFrames[index]) {
                rolls[index]
            } else {
                random.nextInt()
            }
            index++
        }

        stateLiveData.value = stateLiveData.value?.copy(diceResult = displayed)
        delay(140)
        frame++
    }

    finishRound()
    delay(200)
    stateLiveData.value = DiceState(isFinished = true)
}
