/*
 * Adapts one Function1 callback to several screens. The kind given at construction picks which
 * branch invoke runs and which type owner is cast to, so each kind must be paired with the
 * matching owner or the cast throws ClassCastException. Kinds 0 and 4 send connection states to
 * the game or rewards screen, and kinds 1 and 3 send account lists to a ResultAdapter or the coin
 * counter. The other kinds fill a result card, animate the settings rows, sync a switch, forward
 * config, cut a substring or resume a continuation. Only kind 8 returns something other than Unit.
 */
package app.game.dice

import android.view.View
import androidx.lifecycle.viewModelScope
import adapters.ResultAdapter
import app.network.ConnectionState
import app.util.AppUtils
import state.RealtimeDbSuccess
import com.google.firebase.database.DataSnapshot
import listbinding.DiceResultListBinding
import databinding.HomeContentBinding
import tiles.SettingRowBinding
import com.lansarix.ts.jhandimunda.game.play.models.AppConfig
import com.lansarix.ts.jhandimunda.game.play.models.Player
import com.lansarix.ts.jhandimunda.game.play.models.Settings
import com.lansarix.ts.jhandimunda.game.play.modules.game.GameFragment
import com.lansarix.ts.jhandimunda.game.play.modules.rewards.RewardsFragment
import com.lansarix.ts.jhandimunda.game.play.modules.settings.SettingsFragment
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import timber.log.Timber

// Callbacks for the game, rewards and settings screens, selected by kind.
class GameUiObserver(
    private val kind: Int,
    private val owner: Any
) : Function1<Any?, Any?> {
    /**
     * Called for kinds 1 and 3. The element type is not checked here, so a wrong element type
     * fails only where the adapter or the Player cast uses it.
     */
    @Suppress("UNCHECKED_CAST")
    fun onAccountChanged(items: List<*>) {
        // Only kind 1 owns a ResultAdapter; any other kind reaching here must own a
        // HomeContentBinding.
        when (kind) {
            1 -> {
                Timber.d("list: $items")
                (owner as ResultAdapter).submitList(items as List<Nothing>)
            }
            else -> {
                val binding = owner as HomeContentBinding
                // An empty list leaves the coin text unchanged; otherwise only the first player's
                // coins are shown.
                if (items.isNotEmpty()) {
                    binding.coins.text = (items.first() as Player).coin.toString()
                }
            }
        }
    }

    /**
     * Kind 0 drives a GameFragment and any other kind reaching here drives a RewardsFragment. Each
     * of the three states shows exactly one of the loading, content and no-internet views, and any
     * other value leaves visibility as it was.
     */
    fun onConnectionStateChanged(state: ConnectionState) {
        when (kind) {
            0 -> {
                val fragment = owner as GameFragment
                val binding = fragment.binding
                if (state == ConnectionState.Loading) {
                    binding.viewLoading.visibility = View.VISIBLE
                    binding.viewGameContent.root.visibility = View.GONE
                    binding.viewNoInternet.root.visibility = View.GONE
                } else if (state == ConnectionState.Available) {
                    val model = fragment.getGameViewModel()
                    // Launched in viewModelScope, so collection continues after this callback
                    // returns and stops when the view model's scope is cancelled.
                    model.viewModelScope.launch { model.collectGameStates() }
                    binding.viewLoading.visibility = View.GONE
                    binding.viewGameContent.root.visibility = View.VISIBLE
                    binding.viewNoInternet.root.visibility = View.GONE
                    val content = fragment.binding.viewGameContent
                    // Observed with viewLifecycleOwner, so the coin binding stops receiving
                    // updates once the fragment's view is destroyed.
                    fragment.getGameViewModel().selectedCoinsLive.observe(
                        fragment.viewLifecycleOwner,
                        ObserverWrapper(0, GameStateBinder(content, 1))
                    )
                    content.buttonRollDice.setOnClickListener(GameClickListener(fragment, 4))
                    AppUtils.animateView(
                        fragment.binding.viewGameContent.viewCards,
                        fromScaleX = 0.98f,
                        fromScaleY = 0.98f
                    )
                    // The right section starts 160 ms after the cards, which begin at once, so the
                    // two appear staggered.
                    AppUtils.animateView(
                        fragment.binding.viewGameContent.viewRightSection,
                        fromTranslationY = 20f,
                        startDelay = 160L
                    )
                } else if (state == ConnectionState.Unavailable) {
                    binding.viewLoading.visibility = View.GONE
                    binding.viewGameContent.root.visibility = View.GONE
                    binding.viewNoInternet.root.visibility = View.VISIBLE
                }
            }
            else -> {
                val fragment = owner as RewardsFragment
                val binding = fragment.binding
                if (state == ConnectionState.Loading) {
                    binding.viewLoading.visibility = View.VISIBLE
                    binding.viewRewardsContent.root.visibility = View.GONE
                    binding.viewNoInternet.root.visibility = View.GONE
                } else if (state == ConnectionState.Available) {
                    val model = fragment.viewModel
                    // Rewards load in viewModelScope, so loading continues after this callback
                    // returns.
                    model.viewModelScope.launch { model.loadRewards() }
                    binding.viewLoading.visibility = View.GONE
                    binding.viewNoInternet.root.visibility = View.GONE
                    binding.viewRewardsContent.root.visibility = View.VISIBLE
                    AppUtils.animateView(
                        fragment.binding.viewRewardsContent.viewAppBar,
                        fromTranslationY = 0f,
                        startDelay = 0L
                    )
                    // The daily rewards card starts 240 ms after the app bar and slides in from an
                    // offset of 28, giving the staggered entrance.
                    AppUtils.animateView(
                        fragment.binding.viewRewardsContent.cardDailyRewards,
                        fromTranslationY = 28f,
                        startDelay = 240L
                    )
                } else if (state == ConnectionState.Unavailable) {
                    binding.viewLoading.visibility = View.GONE
                    binding.viewRewardsContent.root.visibility = View.GONE
                    binding.viewNoInternet.root.visibility = View.VISIBLE
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        when (kind) {
            // Kinds 0 and 4 share onConnectionStateChanged, which uses kind to decide whether
            // owner is treated as a GameFragment (0) or a RewardsFragment (4).
            0 -> onConnectionStateChanged(value as ConnectionState)
            1 -> onAccountChanged(value as List<*>)
            2 -> {
                val result = value as CoinResultState
                val binding = owner as DiceResultListBinding
                // isWin picks the banner, and textTotal shows the coin count from the same result.
                binding.textWin.text = if (result.isWin) "YOU WIN!" else "YOU LOSE!"
                binding.textTotal.text = result.coins.toString()
            }
            // Kind 3 takes the else branch of onAccountChanged, so owner must be a
            // HomeContentBinding rather than a ResultAdapter.
            3 -> onAccountChanged(value as List<*>)
            4 -> onConnectionStateChanged(value as ConnectionState)
            5 -> {
                val loading = value as Boolean
                val fragment = owner as SettingsFragment
                fragment.binding.viewLoading.visibility = if (!loading) View.GONE else View.VISIBLE
                val binding = fragment.binding
                // The rows animate only when loading ends. Each later row starts later, from 0 ms
                // to 440 ms, and from further down, using offsets 0, 40 and then 60.
                if (!loading) {
                    AppUtils.animateView(binding.viewAppBar, fromTranslationY = 0f, startDelay = 0L)
                    AppUtils.animateView(binding.settingsNotification.root, fromTranslationY = 40f, startDelay = 240L)
                    AppUtils.animateView(binding.settingsVibration.root, fromTranslationY = 40f, startDelay = 300L)
                    AppUtils.animateView(binding.settingsRateUs.root, fromTranslationY = 60f, startDelay = 340L)
                    AppUtils.animateView(binding.settingsMoreApps.root, fromTranslationY = 60f, startDelay = 360L)
                    AppUtils.animateView(binding.settingsPolicy.root, fromTranslationY = 60f, startDelay = 400L)
                    AppUtils.animateView(binding.settingsVersion.root, fromTranslationY = 60f, startDelay = 440L)
                }
            }
            6 -> {
                // The switch mirrors buttonClickVibration, and the value is logged.
                val settings = value as Settings
                (owner as SettingRowBinding).switchTraling.isChecked = settings.buttonClickVibration
                Timber.d("vibrate: ${settings.buttonClickVibration}")
            }
            7 -> {
                // The snapshot value must be a map holding version_count as a Long. A missing key
                // yields null, so the Long cast throws. For example, a stored 12 becomes
                // AppConfig(12).
                val map = (value as DataSnapshot).value as HashMap<*, *>
                // trySend does not suspend: if the channel is full or closed, the config is
                // dropped and a failed result is returned rather than thrown.
                val config = AppConfig((map["version_count"] as Long).toInt())
                (owner as ProducerScope<Any>).trySend(RealtimeDbSuccess(config))
            }
            // owner is the text and value the index range; the range is inclusive, so 0..2 on
            // "dice" returns "dic".
            8 -> return (owner as CharSequence).substring(value as IntRange)
            else -> (owner as CancellableContinuation<Unit>).resume(Unit)
        }
        // Every other branch, including the else branch that resumes owner as a
        // CancellableContinuation for any unlisted kind, ends here with Unit.
        return Unit
    }
}
