/*
 * Robolectric tests of the game screen, each on a fresh AppHarness. They bet by tapping symbol
 * cards, change the rate with the coin-amount button, roll, and read the result views, the game
 * view model and the saved player. Two tests bypass the screen and set bets and dice directly on
 * GameViewModel, so the payout rule is checked against known faces. Waits go through until, which
 * fails the test if its condition never holds.
 */
package com.lansarix.ts.jhandimunda.game.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import adapters.ResultAdapter;
import app.game.dice.DiceResultState;

import com.lansarix.ts.jhandimunda.game.play.models.Player;
import com.lansarix.ts.jhandimunda.game.play.models.SelectedCoinsResultList;
import com.lansarix.ts.jhandimunda.game.play.modules.game.GameFragment;
import com.lansarix.ts.jhandimunda.game.play.modules.game.GameViewModel;

import constants.GameConstants;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Bets, the roll and the round end on the game screen, and the payout rule under fixed dice. */
@RunWith(RobolectricTestRunner.class)
public class GameTest {
    /**
     * Index i in CARDS, DICE and ROLLING is symbol card i, result die i and rolling-dialog die i;
     * the tests also use a card's index as its symbol index.
     */
    private static final int[] CARDS = {R.id.view_symbol_card_1, R.id.view_symbol_card_2, R.id.view_symbol_card_3,
            R.id.view_symbol_card_4, R.id.view_symbol_card_5, R.id.view_symbol_card_6};
    private static final int[] DICE = {R.id.dice_1, R.id.dice_2, R.id.dice_3, R.id.dice_4, R.id.dice_5, R.id.dice_6};
    private static final int[] ROLLING = {R.id.dice_rolling_1, R.id.dice_rolling_2, R.id.dice_rolling_3,
            R.id.dice_rolling_4, R.id.dice_rolling_5, R.id.dice_rolling_6};

    /** Idles the main looper until the condition holds (background database work included), at most 30 s. */
    private static void until(AppHarness h, BooleanSupplier condition) {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            h.idle(100);
        }
        // Asserting after the loop turns a timeout into a test failure instead of a silent return.
        assertTrue(condition.getAsBoolean());
    }

    /** Home's Play button, as a user reaches the game screen; waits for the balance. */
    private static GameFragment openGame(AppHarness h) {
        h.tap(h.view(R.id.button_play));
        assertEquals(R.id.gameFragment, h.destination());
        // Waiting for 8000 ties every test to a fresh database holding the default player.
        until(h, () -> h.view(R.id.view_game_content).getVisibility() == View.VISIBLE
                && text(h, R.id.text_coin).equals("8000"));
        return (GameFragment) h.fragment();
    }

    private static void awaitResult(AppHarness h) {
        until(h, () -> h.view(R.id.button_play_again).getVisibility() == View.VISIBLE);
    }

    private static TextView count(AppHarness h, int card) {
        return h.view(CARDS[card]).findViewById(R.id.card_count_text);
    }

    private static String text(AppHarness h, int id) {
        return ((TextView) h.view(id)).getText().toString();
    }

    private static boolean tinted(ImageView image, String colour) {
        ColorFilter expected = new PorterDuffColorFilter(Color.parseColor(colour), PorterDuff.Mode.SRC_ATOP);
        // Relies on PorterDuffColorFilter equality comparing colour and mode, so an image with no
        // filter never matches.
        return expected.equals(image.getColorFilter());
    }

    private static int face(ImageView image) {
        // The position in diceFaces is the symbol index; a drawable not in that list gives -1.
        return GameConstants.diceFaces.indexOf(shadowOf(image.getDrawable()).getCreatedFromResId());
    }

    /** The player row as saved in the players table, read through the app's own repository. */
    private static Player saved(GameViewModel vm) {
        try {
            return (Player) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, cont) -> FlowKt.first(vm.getRepository().states(), cont));
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void betsFollowTheRateOnTheCardsAndTheBalance() throws Exception {
        try (AppHarness h = new AppHarness(true)) {
            openGame(h);
            View roll = h.view(R.id.button_roll_dice);
            assertFalse(roll.isEnabled());

            h.tap(h.view(CARDS[0]));
            // The first tap bets the starting rate of 200: the card shows 200 and takes the bet
            // colours, and the balance drops from 8000 to 7800.
            assertEquals("200", count(h, 0).getText().toString());
            assertEquals(Color.parseColor("#E4C44A"), count(h, 0).getCurrentTextColor());
            assertTrue(tinted(h.view(CARDS[0]).findViewById(R.id.image_symbol), "#715D00"));
            assertEquals("0", count(h, 1).getText().toString());
            assertEquals("7800", text(h, R.id.text_coin));
            assertTrue(roll.isEnabled());

            List<String> rates = new ArrayList<>();
            for (int i = 0; i < 5; i++) {
                h.tap(h.view(R.id.button_coin_amount));
                rates.add(text(h, R.id.button_coin_amount));
            }
            // Five taps walk the rate through its whole cycle and back to 200, the value before
            // the first tap.
            assertEquals(Arrays.asList("250", "500", "50", "100", "200"), rates);
            h.tap(h.view(R.id.button_coin_amount)); // 250
            h.tap(h.view(CARDS[0]));
            // Bets on one card add up, and each one leaves the balance at once: 200 + 250 = 450 on
            // the card and 7800 - 250 = 7550 left.
            assertEquals("450", count(h, 0).getText().toString());
            assertEquals("7550", text(h, R.id.text_coin));

            // The card's own button clears its bet and refunds it in full (7550 + 450 = 8000),
            // restoring the unbet colours; with no bet left, the roll is disabled again.
            h.tap(h.view(CARDS[0]).findViewById(R.id.button));
            assertEquals("0", count(h, 0).getText().toString());
            assertEquals(Color.parseColor("#CFCFCF"), count(h, 0).getCurrentTextColor());
            assertTrue(tinted(h.view(CARDS[0]).findViewById(R.id.image_symbol), "#494C4D"));
            assertEquals("8000", text(h, R.id.text_coin));
            assertFalse(roll.isEnabled());
        }
    }

    @Test
    public void rollShowsTurningDiceThenPaysByTheRuleAndSaves() throws Exception {
        try (AppHarness h = new AppHarness(true)) {
            GameFragment game = openGame(h);
            h.tap(h.view(CARDS[0]));
            h.tap(h.view(CARDS[1]));
            View roll = h.view(R.id.button_roll_dice);
            // performClick without idling, so the frame loop below samples the dialog from its
            // first frame.
            roll.performClick();
            List<Set<Integer>> shown = new ArrayList<>();
            for (int d = 0; d < 6; d++) {
                shown.add(new HashSet<>());
            }
            // 20 frames of 100 ms each: the dialog must stay open for these 2 s, and every die
            // must show at least two faces across them.
            for (int frame = 0; frame < 20; frame++) {
                h.idle(100);
                assertTrue(game.dialog.isShowing());
                for (int d = 0; d < 6; d++) {
                    ImageView die = game.dialog.findViewById(ROLLING[d]).findViewById(R.id.imageView);
                    shown.get(d).add(face(die));
                }
            }
            assertFalse(roll.isEnabled());
            for (Set<Integer> faces : shown) {
                assertTrue("a die did not turn: " + shown, faces.size() > 1);
            }
            awaitResult(h);
            assertFalse(game.dialog.isShowing());

            int[] faces = new int[6];
            int[] counts = new int[6];
            for (int d = 0; d < 6; d++) {
                faces[d] = face(h.view(DICE[d]).findViewById(R.id.dice_image));
                // counts[s] is how many of the six dice show symbol s.
                counts[faces[d]]++;
            }
            for (int d = 0; d < 6; d++) {
                ImageView die = h.view(DICE[d]).findViewById(R.id.dice_image);
                // A die gets the bet colour exactly when its symbol shows on two or more dice,
                // whether or not that symbol was bet.
                assertTrue("die " + d, tinted(die, counts[faces[d]] > 1 ? "#715D00" : "#494C4D"));
            }
            // Both cards carry 200, and a symbol pays count x 200 only from two dice up. Example:
            // faces 0, 0, 0, 1, 4, 5 give 3 x 200 + 0 = 600.
            int won = (counts[0] > 1 ? counts[0] * 200 : 0) + (counts[1] > 1 ? counts[1] * 200 : 0);

            assertEquals(View.VISIBLE, h.view(R.id.view_result).getVisibility());
            RecyclerView rows = h.view(R.id.view_result_list);
            List<SelectedCoinsResultList> list = ((ResultAdapter) rows.getAdapter()).getCurrentList();
            // One result row per bet symbol, in symbol order, whether it won or not.
            assertEquals(2, list.size());
            assertEquals((int) GameConstants.symbolImages.get(1), list.get(1).dice);
            assertEquals(counts[1], list.get(1).count);
            assertEquals(String.valueOf(won), text(h, R.id.text_total));
            assertEquals(won > 0 ? "YOU WIN!" : "YOU LOSE!", text(h, R.id.text_win));
            assertEquals("You Win " + won + " Coins", ShadowToast.getTextOfLatestToast());
            // The two bets took 400 from 8000 before the roll; only the winnings come back, both
            // on screen and in the saved row.
            assertEquals(String.valueOf(7600 + won), text(h, R.id.text_coin));
            assertEquals(7600 + won, saved(game.getGameViewModel()).coin);
        }
    }

    @Test
    public void playAgainClearsTheRoundAndBackGoesHome() throws Exception {
        try (AppHarness h = new AppHarness(true)) {
            GameFragment game = openGame(h);
            h.tap(h.view(CARDS[2]));
            h.tap(h.view(R.id.button_roll_dice));
            awaitResult(h);

            // Play again resets the round: the result is hidden, the cards and a disabled roll
            // button are shown, and the bet count, per-symbol roll counts and total are cleared.
            h.tap(h.view(R.id.button_play_again));
            GameViewModel vm = game.getGameViewModel();
            assertEquals(View.GONE, h.view(R.id.view_result).getVisibility());
            assertEquals(View.VISIBLE, h.view(R.id.view_cards).getVisibility());
            assertEquals(View.VISIBLE, h.view(R.id.button_roll_dice).getVisibility());
            assertFalse(h.view(R.id.button_roll_dice).isEnabled());
            assertEquals("0", count(h, 2).getText().toString());
            assertEquals(Arrays.asList(0, 0, 0, 0, 0, 0), vm.getGameState().getValue().rollCount);
            assertEquals("0", text(h, R.id.text_total));

            h.tap(h.view(R.id.button_back));
            assertEquals(R.id.homeFragment, h.destination());
        }
    }

    @Test
    public void leavingDuringARollClosesTheDialogAndGoesUp() throws Exception {
        try (AppHarness h = new AppHarness(true)) {
            GameFragment game = openGame(h);
            h.tap(h.view(CARDS[0]));
            h.tap(h.view(R.id.button_roll_dice));
            assertTrue(game.dialog.isShowing());

            // Pausing mid-roll must close the dialog within 500 ms of looper time; after resuming,
            // 10 s are allowed for the screen to go up to home.
            h.controller.pause();
            h.idle(500);
            assertFalse(game.dialog.isShowing());
            h.controller.resume();
            h.idle(10000);
            assertEquals(R.id.homeFragment, h.destination());
        }
    }

    /** Rolls with the given bets and dice faces through GameViewModel.rollDice; returns the total won. */
    private static int rollFixed(AppHarness h, GameViewModel vm, List<Integer> bets, Integer... faces) throws Exception {
        // Sets the bets straight on the LiveData, so no stake leaves the balance the way a tap
        // would take it. bets.get(s) is the stake on symbol s, and each face is the symbol shown
        // by one die.
        vm.getSelectedCoinsLive().setValue(bets);
        vm.getDicePoints().clear();
        vm.getDicePoints().addAll(Arrays.asList(faces));
        // rollDice runs to completion on the test thread; the 500 ms idle then lets observers
        // update the views.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> vm.rollDice(vm, cont));
        h.idle(500);
        return vm.getCoinResultSum().getValue().coins;
    }

    private static List<Boolean> marks(GameViewModel vm) {
        List<Boolean> marks = new ArrayList<>();
        for (DiceResultState die : vm.getDiceState().getValue()) {
            // One flag per die, in die order: whether its face shows on more than one die.
            marks.add(die.isMoreThanOne);
        }
        return marks;
    }

    @Test
    public void payoutRuleWithFixedDice() throws Exception {
        try (AppHarness h = new AppHarness(true)) {
            GameViewModel vm = openGame(h).getGameViewModel();
            // Read before any roll; rollFixed bets take nothing from it.
            int start = vm.getPlayer().getValue().coin;

            // A symbol on two dice pays count x bet; its result row tells so.
            assertEquals(200, rollFixed(h, vm, Arrays.asList(100, 0, 0, 0, 0, 0), 0, 0, 1, 2, 3, 4));
            assertTrue(vm.getCoinResultSum().getValue().isWin);
            SelectedCoinsResultList row = vm.getResultList().getValue().get(0);
            // The row fields are the dice count, the stake and the win: 2 dice, 100 staked and 2 x
            // 100 = 200 won.
            assertEquals(Arrays.asList(2, 100, 200), Arrays.asList(row.count, row.spend, row.won));
            assertEquals(Arrays.asList(true, true, false, false, false, false), marks(vm));

            // A bet symbol on one die pays nothing; a pair on a symbol without a bet pays nothing.
            assertEquals(0, rollFixed(h, vm, Arrays.asList(100, 0, 50, 0, 0, 0), 0, 1, 1, 2, 3, 4));
            assertFalse(vm.getCoinResultSum().getValue().isWin);
            // Both bet symbols get a row even though neither won.
            assertEquals(2, vm.getResultList().getValue().size());
            // The pair on symbol 1 still marks dice 1 and 2, though nothing was bet on it.
            assertEquals(Arrays.asList(false, true, true, false, false, false), marks(vm));

            // Several winning symbols add up: 3 x 100 + 2 x 50.
            assertEquals(400, rollFixed(h, vm, Arrays.asList(100, 0, 0, 50, 0, 0), 0, 0, 0, 3, 3, 5));

            // The stake is not handed back by the roll (it left when bet): only the winnings are added, and saved.
            assertEquals(start + 600, vm.getPlayer().getValue().coin);
            // The sum 200 + 0 + 400 = 600 must also reach the players table and the coin text.
            assertEquals(start + 600, saved(vm).coin);
            assertEquals(String.valueOf(start + 600), text(h, R.id.text_coin));
        }
    }

    @Test
    public void aPlayerWhoCannotPayTheRateBetsNothing() throws Exception {
        try (AppHarness h = new AppHarness(true)) {
            GameViewModel vm = openGame(h).getGameViewModel();
            // Read so that its dailyCoinTimeStamp can be passed into the copy written below.
            Player player = saved(vm);
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                    vm.getRepository().updatePlayer(Player.copy(player, 150, player.dailyCoinTimeStamp, 7), cont));
            // 150 is below the starting rate of 200, so a tap on a card must leave it unbet.
            until(h, () -> text(h, R.id.text_coin).equals("150"));
            h.tap(h.view(CARDS[0]));
            assertEquals("0", count(h, 0).getText().toString());
            assertEquals(150, saved(vm).coin);

            // At a rate the player can pay (50), the cards take bets again.
            for (int i = 0; i < 3; i++) {
                // Three taps move the rate from 200 through 250 and 500 to 50.
                h.tap(h.view(R.id.button_coin_amount));
            }
            assertEquals("50", text(h, R.id.button_coin_amount));
            h.tap(h.view(CARDS[0]));
            assertEquals("50", count(h, 0).getText().toString());
            // The save runs in the background, so the test waits for 150 - 50 = 100 to reach the
            // table.
            until(h, () -> saved(vm).coin == 100);
        }
    }
}
