/*
 * Runs the dice game screen as a Hilt fragment. It inflates the layout, checks that every required
 * child view exists, then ties the views to three lazily created view models through LiveData
 * observers and click listeners. The Hilt parts (context wrapper, component manager, attach
 * checks) must be ready first, because the cached inflater, getContext() and the view-model
 * factory all go through them. Call order matters: onCreateView sets binding, navController and
 * dialogBinding; onViewCreated reads them and builds dialog; onPause may dismiss dialog and
 * navigate up; onDestroyView clears both bindings.
 */
package com.lansarix.ts.jhandimunda.game.play.modules.game;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import bindings.FragmentGameBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.lansarix.ts.jhandimunda.game.play.modules.settings.SettingsViewModel;
import com.lansarix.ts.jhandimunda.game.play.viewmodels.ConnectivityViewModel;

import adapters.ResultAdapter;

import constants.GameConstants;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import databinding.DiceBinding;
import databinding.DiceRowBinding;
import databinding.GameBinding;
import databinding.IncludedViewBinding;
import databinding.SymbolCardBinding;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.game.dice.ControlStateLambda;
import app.game.dice.CreationExtrasLambda;
import app.game.dice.DefaultFactoryLambda;
import app.game.dice.DiceState;
import app.game.dice.FragmentOwnerLambda;
import app.game.dice.GameClickListener;
import gameui.GameFragmentInjector;
import app.game.dice.GameStateBinder;
import app.game.dice.GameStateObserver;
import app.game.dice.GameUiObserver;
import app.game.dice.GameViewUpdater;
import app.game.dice.ObserverWrapper;
import app.game.dice.OwnerLambda;
import app.game.dice.RollClickListener;
import app.game.dice.ViewModelStoreLambda;

import java.util.List;

import helpers.Utils;

import listbinding.DiceResultListBinding;

import androidx.navigation.NavController;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewbinding.ViewBindings;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import timber.log.Timber;

/**
 * Implementing GeneratedComponentManager makes generatedComponent() the single point where the
 * dependency-injection component is obtained, both by this class during attach and by Hilt code
 * that is handed this fragment.
 */
public final class GameFragment extends Fragment implements GeneratedComponentManager<Object> {

    /**
     * Created once by initComponentManager and returned by getContext() in place of the base context.
     */
    public ContextWrapper fragmentContextWrapper;
    /**
     * Set together with the wrapper. When true, getContext() keeps returning the wrapper even
     * while super.getContext() is null.
     */
    public boolean disableGetContextFix;
    /**
     * volatile so the unlocked read in generatedComponent() sees a fully constructed manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Guards only the creation of componentManager in generatedComponent().
     */
    public final Object componentLock = new Object();
    /**
     * Becomes true on the first attach through either onAttach(Activity) or onAttach(Context),
     * and no code in this class sets it back to false.
     */
    public boolean injected = false;

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    public FragmentGameBinding binding;
    /**
     * Built in onCreateView alongside binding and cleared in onDestroyView.
     */
    public DiceRowBinding dialogBinding;

    /**
     * Holds the NavController taken in onCreateView. It stays set after onDestroyView, because no
     * code in this class clears it.
     */
    public NavController navController;
    /**
     * Resolved through getGameViewModel(). The view model is created on the first getValue(), and
     * later calls return that same instance.
     */
    public final Lazy gameViewModel;
    /**
     * Only onViewCreated reads this lazy. It casts the value to ConnectivityViewModel to observe
     * connectionState.
     */
    public final Lazy connectivityViewModel;
    /**
     * Only onViewCreated reads this lazy. It observes the settings LiveData and pushes each change
     * into the game content views.
     */
    public final Lazy settingsViewModel;

    /**
     * Set in onViewCreated. onPause uses it without a null check.
     */
    public androidx.appcompat.app.AlertDialog dialog;

    /**
     * Only builds the three Lazy holders, so constructing the fragment creates no view model. Each
     * holder is resolved later through its own owner, store, extras and factory producers.
     */
    public GameFragment() {
        // The producer passed to OwnerLambda is what the owner Lazy below evaluates to get the
        // owner that supplies this view model's store.
        FragmentOwnerLambda gameOwnerProducer = new FragmentOwnerLambda(3, this);
        // Each of the three groups builds its own owner. The numbers passed to FragmentOwnerLambda
        // and the lambdas differ per group and must not be swapped between groups.
        Lazy gameOwner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerLambda(gameOwnerProducer, 2));
        // createViewModelLazy takes the view-model class plus store, creation-extras and factory
        // producers. The store and extras producers share gameOwner, so both come from the same
        // owner.
        gameViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(GameViewModel.class),
                new ViewModelStoreLambda(gameOwner, 2),
                new CreationExtrasLambda(gameOwner, 2), new DefaultFactoryLambda(this, gameOwner, 0));

        // Same pattern as the game group, with its own owner Lazy, so settings can resolve against
        // a different owner than the game view model.
        FragmentOwnerLambda settingsOwnerProducer = new FragmentOwnerLambda(1, this);
        Lazy settingsOwner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerLambda(settingsOwnerProducer, 0));
        settingsViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SettingsViewModel.class),
                new ViewModelStoreLambda(settingsOwner, 0),
                new CreationExtrasLambda(settingsOwner, 0), new DefaultFactoryLambda(this, settingsOwner, 1));

        // Third independent owner chain, used only for ConnectivityViewModel.
        FragmentOwnerLambda connectivityOwnerProducer = new FragmentOwnerLambda(2, this);
        Lazy connectivityOwner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerLambda(connectivityOwnerProducer, 1));
        connectivityViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ConnectivityViewModel.class),
                new ViewModelStoreLambda(connectivityOwner, 1),
                new CreationExtrasLambda(connectivityOwner, 1), new DefaultFactoryLambda(this, connectivityOwner, 2));

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kotlin null check: a null inflater fails here with an IllegalArgumentException before
        // anything is inflated.
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The fragment's own (cached) inflater carries the Hilt context wrapper.
        LayoutInflater layoutInflater = getLayoutInflater();
        // The layout is inflated with no parent and attachToRoot false, so container is never
        // used. The fragment framework attaches the returned root itself.
        View fragmentRoot = layoutInflater.inflate(com.lansarix.ts.jhandimunda.game.play.R.layout.fragment_game, null, false);
        // Starts as view_game_content, so the throw at 413 names that view when the first lookup
        // fails.
        int rootMissingId = com.lansarix.ts.jhandimunda.game.play.R.id.view_game_content;
        // findChildViewById searches the given view's descendants, so each lookup is scoped to the
        // subtree passed in.
        View gameContentView = ViewBindings.findChildViewById(fragmentRoot, com.lansarix.ts.jhandimunda.game.play.R.id.view_game_content);
        if (gameContentView != null) {
            int contentMissingId = com.lansarix.ts.jhandimunda.game.play.R.id.bord_section;
            // The casts here and below assume each id sits on a view of that class. A view with
            // the right id but a different type fails with ClassCastException, not the
            // missing-view exception.
            LinearLayout boardSection = (LinearLayout) ViewBindings.findChildViewById(gameContentView, com.lansarix.ts.jhandimunda.game.play.R.id.bord_section);
            if (boardSection != null) {
                contentMissingId = com.lansarix.ts.jhandimunda.game.play.R.id.button_back;
                Button buttonBack = (Button) ViewBindings.findChildViewById(gameContentView, com.lansarix.ts.jhandimunda.game.play.R.id.button_back);
                if (buttonBack != null) {
                    contentMissingId = com.lansarix.ts.jhandimunda.game.play.R.id.button_coin_amount;
                    Button buttonCoinAmount = (Button) ViewBindings.findChildViewById(gameContentView, com.lansarix.ts.jhandimunda.game.play.R.id.button_coin_amount);
                    if (buttonCoinAmount != null) {
                        contentMissingId = com.lansarix.ts.jhandimunda.game.play.R.id.button_play_again;
                        View buttonPlayAgain = ViewBindings.findChildViewById(gameContentView, com.lansarix.ts.jhandimunda.game.play.R.id.button_play_again);
                        if (buttonPlayAgain != null) {
                            contentMissingId = com.lansarix.ts.jhandimunda.game.play.R.id.button_roll_dice;
                            View buttonRollDice = ViewBindings.findChildViewById(gameContentView, com.lansarix.ts.jhandimunda.game.play.R.id.button_roll_dice);
                            if (buttonRollDice != null) {
                                contentMissingId = com.lansarix.ts.jhandimunda.game.play.R.id.text_coin;
                                TextView textCoin = (TextView) ViewBindings.findChildViewById(gameContentView, com.lansarix.ts.jhandimunda.game.play.R.id.text_coin);
                                if (textCoin != null) {
                                    contentMissingId = com.lansarix.ts.jhandimunda.game.play.R.id.view_cards;
                                    ConstraintLayout viewCards = (ConstraintLayout) ViewBindings.findChildViewById(gameContentView, com.lansarix.ts.jhandimunda.game.play.R.id.view_cards);
                                    if (viewCards != null) {
                                        contentMissingId = com.lansarix.ts.jhandimunda.game.play.R.id.view_dice_result;
                                        View viewDiceResult = ViewBindings.findChildViewById(gameContentView, com.lansarix.ts.jhandimunda.game.play.R.id.view_dice_result);
                                        if (viewDiceResult != null) {

                                            int diceMissingId = com.lansarix.ts.jhandimunda.game.play.R.id.dice_1;
                                            // The dice ids are searched inside view_dice_result,
                                            // not gameContentView, so a die placed elsewhere in the
                                            // layout is still reported missing.
                                            View dice1 = ViewBindings.findChildViewById(viewDiceResult, com.lansarix.ts.jhandimunda.game.play.R.id.dice_1);
                                            if (dice1 != null) {
                                                // Each die is bound as soon as it is found, so the
                                                // six DiceBinding objects exist only if every
                                                // earlier lookup succeeded.
                                                DiceBinding bindingDice1 = DiceBinding.bind(dice1);
                                                diceMissingId = com.lansarix.ts.jhandimunda.game.play.R.id.dice_2;
                                                View dice2 = ViewBindings.findChildViewById(viewDiceResult, com.lansarix.ts.jhandimunda.game.play.R.id.dice_2);
                                                if (dice2 != null) {
                                                    DiceBinding bindingDice2 = DiceBinding.bind(dice2);
                                                    diceMissingId = com.lansarix.ts.jhandimunda.game.play.R.id.dice_3;
                                                    View dice3 = ViewBindings.findChildViewById(viewDiceResult, com.lansarix.ts.jhandimunda.game.play.R.id.dice_3);
                                                    if (dice3 != null) {
                                                        DiceBinding bindingDice3 = DiceBinding.bind(dice3);
                                                        diceMissingId = com.lansarix.ts.jhandimunda.game.play.R.id.dice_4;
                                                        View dice4 = ViewBindings.findChildViewById(viewDiceResult, com.lansarix.ts.jhandimunda.game.play.R.id.dice_4);
                                                        if (dice4 != null) {
                                                            DiceBinding bindingDice4 = DiceBinding.bind(dice4);
                                                            diceMissingId = com.lansarix.ts.jhandimunda.game.play.R.id.dice_5;
                                                            View dice5 = ViewBindings.findChildViewById(viewDiceResult, com.lansarix.ts.jhandimunda.game.play.R.id.dice_5);
                                                            if (dice5 != null) {
                                                                DiceBinding bindingDice5 = DiceBinding.bind(dice5);
                                                                diceMissingId = com.lansarix.ts.jhandimunda.game.play.R.id.dice_6;
                                                                View dice6 = ViewBindings.findChildViewById(viewDiceResult, com.lansarix.ts.jhandimunda.game.play.R.id.dice_6);
                                                                if (dice6 != null) {
                                                                    DiceBinding bindingDice6 = DiceBinding.bind(dice6);

                                                                    // Groups the six dice with their container.
                                                                    // viewDiceResult must be a LinearLayout or this cast
                                                                    // throws.
                                                                    DiceRowBinding diceRowBinding = new DiceRowBinding((LinearLayout) viewDiceResult, bindingDice1, bindingDice2, bindingDice3, bindingDice4, bindingDice5, bindingDice6);

                                                                    // Searched in gameContentView, but its own children
                                                                    // are tracked with listMissingId and searched inside
                                                                    // it.
                                                                    View viewDiceResultList = ViewBindings.findChildViewById(gameContentView, com.lansarix.ts.jhandimunda.game.play.R.id.view_dice_result_list);
                                                                    if (viewDiceResultList != null) {

                                                                        int listMissingId = com.lansarix.ts.jhandimunda.game.play.R.id.text_total;
                                                                        TextView textTotal = (TextView) ViewBindings.findChildViewById(viewDiceResultList, com.lansarix.ts.jhandimunda.game.play.R.id.text_total);
                                                                        if (textTotal != null) {
                                                                            listMissingId = com.lansarix.ts.jhandimunda.game.play.R.id.text_win;
                                                                            TextView textWin = (TextView) ViewBindings.findChildViewById(viewDiceResultList, com.lansarix.ts.jhandimunda.game.play.R.id.text_win);
                                                                            if (textWin != null) {
                                                                                listMissingId = com.lansarix.ts.jhandimunda.game.play.R.id.view_heading;
                                                                                CardView viewHeading = (CardView) ViewBindings.findChildViewById(viewDiceResultList, com.lansarix.ts.jhandimunda.game.play.R.id.view_heading);
                                                                                if (viewHeading != null) {
                                                                                    listMissingId = com.lansarix.ts.jhandimunda.game.play.R.id.view_result_list;
                                                                                    RecyclerView viewResultList = (RecyclerView) ViewBindings.findChildViewById(viewDiceResultList, com.lansarix.ts.jhandimunda.game.play.R.id.view_result_list);
                                                                                    if (viewResultList != null) {
                                                                                        listMissingId = com.lansarix.ts.jhandimunda.game.play.R.id.view_total;
                                                                                        CardView viewTotal = (CardView) ViewBindings.findChildViewById(viewDiceResultList, com.lansarix.ts.jhandimunda.game.play.R.id.view_total);
                                                                                        if (viewTotal != null) {

                                                                                            // Bundles the result-list container and its five
                                                                                            // children. onViewCreated later reads viewResultList
                                                                                            // and hands this object to the coin-sum observer.
                                                                                            DiceResultListBinding diceResultListBinding = new DiceResultListBinding((ConstraintLayout) viewDiceResultList, textTotal, textWin, viewHeading, viewResultList, viewTotal);

                                                                                            contentMissingId = com.lansarix.ts.jhandimunda.game.play.R.id.view_result;
                                                                                            MaterialCardView viewResult = (MaterialCardView) ViewBindings.findChildViewById(gameContentView, com.lansarix.ts.jhandimunda.game.play.R.id.view_result);
                                                                                            if (viewResult != null) {

                                                                                                contentMissingId = com.lansarix.ts.jhandimunda.game.play.R.id.view_right_section;
                                                                                                View viewRightSection = ViewBindings.findChildViewById(gameContentView, com.lansarix.ts.jhandimunda.game.play.R.id.view_right_section);
                                                                                                if (viewRightSection != null) {

                                                                                                    contentMissingId = com.lansarix.ts.jhandimunda.game.play.R.id.view_symbol_card_1;
                                                                                                    View symbolCard1 = ViewBindings.findChildViewById(gameContentView, com.lansarix.ts.jhandimunda.game.play.R.id.view_symbol_card_1);
                                                                                                    if (symbolCard1 != null) {
                                                                                                        // The six symbol cards are bound in order 1 to 6,
                                                                                                        // and onViewCreated relies on that order when it
                                                                                                        // gives each card its index.
                                                                                                        SymbolCardBinding bindingSymbolCard1 = SymbolCardBinding.bind(symbolCard1);

                                                                                                        contentMissingId = com.lansarix.ts.jhandimunda.game.play.R.id.view_symbol_card_2;
                                                                                                        View symbolCard2 = ViewBindings.findChildViewById(gameContentView, com.lansarix.ts.jhandimunda.game.play.R.id.view_symbol_card_2);
                                                                                                        if (symbolCard2 != null) {
                                                                                                            SymbolCardBinding bindingSymbolCard2 = SymbolCardBinding.bind(symbolCard2);

                                                                                                            contentMissingId = com.lansarix.ts.jhandimunda.game.play.R.id.view_symbol_card_3;
                                                                                                            View symbolCard3 = ViewBindings.findChildViewById(gameContentView, com.lansarix.ts.jhandimunda.game.play.R.id.view_symbol_card_3);
                                                                                                            if (symbolCard3 != null) {
                                                                                                                SymbolCardBinding bindingSymbolCard3 = SymbolCardBinding.bind(symbolCard3);

                                                                                                                contentMissingId = com.lansarix.ts.jhandimunda.game.play.R.id.view_symbol_card_4;
                                                                                                                View symbolCard4 = ViewBindings.findChildViewById(gameContentView, com.lansarix.ts.jhandimunda.game.play.R.id.view_symbol_card_4);
                                                                                                                if (symbolCard4 != null) {
                                                                                                                    SymbolCardBinding bindingSymbolCard4 = SymbolCardBinding.bind(symbolCard4);

                                                                                                                    contentMissingId = com.lansarix.ts.jhandimunda.game.play.R.id.view_symbol_card_5;
                                                                                                                    View symbolCard5 = ViewBindings.findChildViewById(gameContentView, com.lansarix.ts.jhandimunda.game.play.R.id.view_symbol_card_5);
                                                                                                                    if (symbolCard5 != null) {
                                                                                                                        SymbolCardBinding bindingSymbolCard5 = SymbolCardBinding.bind(symbolCard5);

                                                                                                                        contentMissingId = com.lansarix.ts.jhandimunda.game.play.R.id.view_symbol_card_6;
                                                                                                                        View symbolCard6 = ViewBindings.findChildViewById(gameContentView, com.lansarix.ts.jhandimunda.game.play.R.id.view_symbol_card_6);
                                                                                                                        if (symbolCard6 != null) {
                                                                                                                            SymbolCardBinding bindingSymbolCard6 = SymbolCardBinding.bind(symbolCard6);

                                                                                                                            // Collects every game-content view found so far.
                                                                                                                            // onViewCreated reaches all of them through
                                                                                                                            // binding.viewGameContent.
                                                                                                                            final GameBinding gameContentBinding = new GameBinding((ConstraintLayout) gameContentView, buttonBack, buttonCoinAmount, buttonPlayAgain, buttonRollDice, textCoin, viewCards, diceRowBinding, diceResultListBinding, viewResult, viewRightSection,
                                                                                                                                    bindingSymbolCard1, bindingSymbolCard2, bindingSymbolCard3, bindingSymbolCard4, bindingSymbolCard5, bindingSymbolCard6);

                                                                                                                            // view_loading and view_no_internet sit beside
                                                                                                                            // view_game_content in the root layout. That is why
                                                                                                                            // they are searched in fragmentRoot and tracked with
                                                                                                                            // rootMissingId, not contentMissingId.
                                                                                                                            rootMissingId = com.lansarix.ts.jhandimunda.game.play.R.id.view_loading;
                                                                                                                            CircularProgressIndicator viewLoading =
                                                                                                                                    (CircularProgressIndicator) ViewBindings.findChildViewById(fragmentRoot, com.lansarix.ts.jhandimunda.game.play.R.id.view_loading);
                                                                                                                            if (viewLoading != null) {

                                                                                                                                rootMissingId = com.lansarix.ts.jhandimunda.game.play.R.id.view_no_internet;
                                                                                                                                View viewNoInternet = ViewBindings.findChildViewById(fragmentRoot, com.lansarix.ts.jhandimunda.game.play.R.id.view_no_internet);
                                                                                                                                if (viewNoInternet != null) {

                                                                                                                                    // Wraps the no-internet view. onViewCreated attaches
                                                                                                                                    // the retry click listener to its button.
                                                                                                                                    IncludedViewBinding noInternetBinding = IncludedViewBinding.bind(viewNoInternet);

                                                                                                                                    // binding keeps the whole view tree reachable until
                                                                                                                                    // onDestroyView sets it back to null. onViewCreated reads it without
                                                                                                                                    // checks, so it has to run after this method has
                                                                                                                                    // returned.
                                                                                                                                    binding = new FragmentGameBinding((ConstraintLayout) fragmentRoot, gameContentBinding, viewLoading, noInternetBinding, 24);

                                                                                                                                    // navController is taken here, not in onViewCreated. onPause uses it
                                                                                                                                    // without a null check, so it must be set whenever a
                                                                                                                                    // view exists.
                                                                                                                                    navController = NavHostFragment.findNavController(this);

                                                                                                                                    // The dialog layout goes through the inflater passed
                                                                                                                                    // in, not the cached one above. It is kept only in
                                                                                                                                    // dialogBinding, which onViewCreated reads when building the
                                                                                                                                    // dialog.
                                                                                                                                    View dialogRoot = inflater.inflate(com.lansarix.ts.jhandimunda.game.play.R.layout.dialog_dice_rolling, null, false);

                                                                                                                                    // Tracks the dialog's dice ids. Because binding and
                                                                                                                                    // navController are already assigned at this point,
                                                                                                                                    // a failure in the dialog checks throws with both
                                                                                                                                    // fields still set.
                                                                                                                                    int dialogMissingId = com.lansarix.ts.jhandimunda.game.play.R.id.dice_rolling_1;
                                                                                                                                    View diceRollingView1 = ViewBindings.findChildViewById(dialogRoot, com.lansarix.ts.jhandimunda.game.play.R.id.dice_rolling_1);
                                                                                                                                    if (diceRollingView1 != null) {

                                                                                                                                        FragmentGameBinding bindingDialog1 = FragmentGameBinding.bind(diceRollingView1);

                                                                                                                                        dialogMissingId = com.lansarix.ts.jhandimunda.game.play.R.id.dice_rolling_2;
                                                                                                                                        View diceRollingView2 = ViewBindings.findChildViewById(dialogRoot, com.lansarix.ts.jhandimunda.game.play.R.id.dice_rolling_2);

                                                                                                                                        if (diceRollingView2 != null) {

                                                                                                                                            FragmentGameBinding bindingDialog2 = FragmentGameBinding.bind(diceRollingView2);

                                                                                                                                            dialogMissingId = com.lansarix.ts.jhandimunda.game.play.R.id.dice_rolling_3;
                                                                                                                                            View diceRollingView3 = ViewBindings.findChildViewById(dialogRoot, com.lansarix.ts.jhandimunda.game.play.R.id.dice_rolling_3);

                                                                                                                                            if (diceRollingView3 != null) {

                                                                                                                                                FragmentGameBinding bindingDialog3 = FragmentGameBinding.bind(diceRollingView3);

                                                                                                                                                dialogMissingId = com.lansarix.ts.jhandimunda.game.play.R.id.dice_rolling_4;
                                                                                                                                                View diceRollingView4 = ViewBindings.findChildViewById(dialogRoot, com.lansarix.ts.jhandimunda.game.play.R.id.dice_rolling_4);

                                                                                                                                                if (diceRollingView4 != null) {

                                                                                                                                                    FragmentGameBinding bindingDialog4 = FragmentGameBinding.bind(diceRollingView4);

                                                                                                                                                    dialogMissingId = com.lansarix.ts.jhandimunda.game.play.R.id.dice_rolling_5;
                                                                                                                                                    View diceRollingView5 = ViewBindings.findChildViewById(dialogRoot, com.lansarix.ts.jhandimunda.game.play.R.id.dice_rolling_5);

                                                                                                                                                    if (diceRollingView5 != null) {

                                                                                                                                                        FragmentGameBinding bindingDialog5 = FragmentGameBinding.bind(diceRollingView5);

                                                                                                                                                        dialogMissingId = com.lansarix.ts.jhandimunda.game.play.R.id.dice_rolling_6;
                                                                                                                                                        View diceRollingView6 = ViewBindings.findChildViewById(dialogRoot, com.lansarix.ts.jhandimunda.game.play.R.id.dice_rolling_6);

                                                                                                                                                        if (diceRollingView6 != null) {

                                                                                                                                                            FragmentGameBinding bindingDialog6 = FragmentGameBinding.bind(diceRollingView6);
                                                                                                                                                            // Groups the six rolling dice with the dialog root.
                                                                                                                                                            // onViewCreated casts the root to FrameLayout again
                                                                                                                                                            // when it sets the dialog's view.
                                                                                                                                                            dialogBinding = new DiceRowBinding((FrameLayout) dialogRoot, bindingDialog1, bindingDialog2, bindingDialog3, bindingDialog4, bindingDialog5, bindingDialog6);

                                                                                                                                                            // Reads back the binding assigned above. The
                                                                                                                                                            // not-null check cannot fail here, because the
                                                                                                                                                            // assignment happens earlier on this same path.
                                                                                                                                                            FragmentGameBinding gameBinding = binding;
                                                                                                                                                            Intrinsics.checkNotNull(gameBinding);
                                                                                                                                                            ConstraintLayout rootLayout = (ConstraintLayout) gameBinding.root;
                                                                                                                                                            Intrinsics.checkNotNullExpressionValue(rootLayout, "binding.root");
                                                                                                                                                            // The only normal exit: reached only when every
                                                                                                                                                            // lookup in the nested chain has succeeded.
                                                                                                                                                            return rootLayout;
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                    // Reached when any of dice_rolling_1 to
                                                                                                                                    // dice_rolling_6 is missing. dialogMissingId holds
                                                                                                                                    // the one that failed.
                                                                                                                                    String missingId = dialogRoot.getResources().getResourceName(dialogMissingId);
                                                                                                                                    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                                                                                                                                }
                                                                                                                            }
                                                                                                                            // Reached when view_loading or view_no_internet is
                                                                                                                            // missing from the root layout. By then the full
                                                                                                                            // game-content binding has been built but not
                                                                                                                            // stored.
                                                                                                                            String missingId = fragmentRoot.getResources().getResourceName(rootMissingId);
                                                                                                                            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                            // Reached when view_result, view_right_section or
                                                                                            // one of the six symbol cards is missing.
                                                                                            String missingId = gameContentView.getResources().getResourceName(contentMissingId);
                                                                                            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                                                                                        }
                                                                                    }
                                                                                }

                                                                            }
                                                                        }
                                                                        // Reached when text_total, text_win, view_heading,
                                                                        // view_result_list or view_total is missing inside
                                                                        // the result list.
                                                                        String missingId = viewDiceResultList.getResources().getResourceName(listMissingId);
                                                                        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                                                                    }
                                                                    // This assignment has to stay ahead of
                                                                    // getResourceName. Without it, contentMissingId
                                                                    // would still name view_dice_result, the last id set
                                                                    // before the dice block.
                                                                    contentMissingId = com.lansarix.ts.jhandimunda.game.play.R.id.view_dice_result_list;
                                                                    // Reached only when view_dice_result_list itself is
                                                                    // missing.
                                                                    String missingId = gameContentView.getResources().getResourceName(contentMissingId);
                                                                    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                            // Reached when any of dice_1 to dice_6 is missing
                                            // inside view_dice_result.
                                            String missingId = viewDiceResult.getResources().getResourceName(diceMissingId);
                                            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached when one of the first group of views is missing, from bord_section through
            // view_dice_result. bord_section is checked for presence here but not stored in any
            // binding.
            String missingId = gameContentView.getResources().getResourceName(contentMissingId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Reached only when view_game_content is missing from the inflated root.
        String missingId = fragmentRoot.getResources().getResourceName(rootMissingId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Drops the references to the view tree. The fragment instance can then outlive its views, for
     * example while on the back stack, without holding them.
     */
    @Override
    public final void onDestroyView() {
        // After this, binding and dialogBinding stay null until onCreateView runs again. Anything that reads
        // them must run only while a view exists.
        super.onDestroyView();
        binding = null;
        dialogBinding = null;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // cloneInContext leaves the superclass inflater as it is and returns a copy whose inflated
        // views see the FragmentContextWrapper as their context. getLayoutInflater caches that copy.
        final LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The wrapper built here comes from the inflater's context and is separate from
        // fragmentContextWrapper, the one getContext() returns.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    /**
     * Logs whether a roll is active. If one is, it also closes the rolling dialog, leaves this
     * screen and logs an event, so backgrounding the app mid-roll never returns to a half-finished
     * roll on this screen.
     */
    @Override
    public final void onPause() {
        super.onPause();
        // Fails with a NullPointerException if onPause runs while no view exists, because binding
        // is null outside the onCreateView to onDestroyView window.
        Intrinsics.checkNotNull(binding);
        // getValue() returns the last value set, or null if the game state has never been set. The
        // log then reads "onPause:: active: null".
        DiceState state = getGameViewModel().getGameState().getValue();
        Timber.Forest.d("onPause:: active: " + String.valueOf(state != null ? Boolean.valueOf(state.isActive) : null));
        DiceState currentState = getGameViewModel().getGameState().getValue();
        // Nothing beyond logging happens when there is no state or the state is inactive. For
        // example, with isActive true the log shows "active: true" and the branch runs.
        if (currentState != null && currentState.isActive) {
            // dialog is created in onViewCreated. This branch relies on it having run before any roll can
            // become active.
            dialog.dismiss();
            // navigateUp pops back to the previous destination on the navigation graph that owns
            // this fragment.
            navController.navigateUp();
            // Only the event label is passed. What gets recorded is decided inside Utils.
            Utils.firebaseEventLogger("onPause rolling dice");
        }
    }

    /**
     * Wires every observer to getViewLifecycleOwner(), so observation stops at onDestroyView and a
     * later onCreateView/onViewCreated pair registers fresh observers with no duplicates. It also
     * builds the rolling dialog, and it must run after onCreateView, which supplies binding and
     * dialogBinding.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The first getValue() creates the connectivity view model. Later calls, including after
        // the view is recreated, return the same instance.
        final ConnectivityViewModel connectivityVM = (ConnectivityViewModel) connectivityViewModel.getValue();
        // The retry button set up below belongs to the no-internet view bound in onCreateView.
        connectivityVM.connectionState.observe(getViewLifecycleOwner(), new ObserverWrapper(0, new GameUiObserver(0, this)));
        GameBinding gameContent;

        // binding is read without a null check. That holds because onViewCreated is called only
        // after onCreateView has returned a view.
        binding.viewNoInternet.button.setOnClickListener(new GameClickListener(this, 0));

        // Shortcut to the game-content binding. The observers below capture it, and it stays valid
        // for as long as they are active.
        gameContent = binding.viewGameContent;
        // gameState, and player below, each get two observers registered in this method. Each
        // one receives every change.
        getGameViewModel().getGameState().observe(getViewLifecycleOwner(), new ObserverWrapper(0, new GameStateObserver(gameContent, this)));

        getGameViewModel().getPlayer().observe(getViewLifecycleOwner(), new ObserverWrapper(0, new GameStateBinder(gameContent, 3)));

        // The list order fixes each card's index: viewSymbolCard1 gets index 0 and viewSymbolCard6
        // gets index 5. That index is what the click listeners and image lookup receive.
        final List<SymbolCardBinding> symbolCards = CollectionsKt.listOf(new SymbolCardBinding[]{gameContent.viewSymbolCard1, gameContent.viewSymbolCard2,
                gameContent.viewSymbolCard3, gameContent.viewSymbolCard4, gameContent.viewSymbolCard5, gameContent.viewSymbolCard6});
        int gameSymbol = 0;
        for (final SymbolCardBinding symbolCard : symbolCards) {
            // Post-increment copies the index before advancing, so each listener keeps its own
            // value. For example, the third card gets symbolType 2 and the counter moves to 3.
            final int symbolType = gameSymbol++;
            // The whole card and its button both get a RollClickListener with the same symbolType.
            // They differ only in the last argument.
            symbolCard.root.setOnClickListener(new RollClickListener(this, symbolType, 0));
            symbolCard.button.setOnClickListener(new RollClickListener(this, symbolType, 1));
            // GameConstants.symbolImages needs an entry for every index 0 through 5. Each entry
            // must be a drawable resource id for setImageResource.
            int symbolImage = GameConstants.symbolImages.get(symbolType);
            // For the third card this shows the drawable stored at
            // GameConstants.symbolImages.get(2).
            symbolCard.imageSymbol.setImageResource(symbolImage);
        }

        // Bets and the player's coins both drive the same six cards, through two separate observers.
        getGameViewModel().getSelectedCoinsLive().observe(getViewLifecycleOwner(), new ObserverWrapper(0, new GameViewUpdater(0, symbolCards)));
        // This observer receives symbolCards, the same list the selected-coins observer above
        // updates.
        getGameViewModel().getPlayer().observe(getViewLifecycleOwner(), new ObserverWrapper(0, new ControlStateLambda(this, 3, symbolCards)));

        // Third GameStateBinder use in this method. The integer argument differs across the three
        // uses (3, 0 and 2) and the bound data changes with it.
        getGameViewModel().getPricesLive().observe(getViewLifecycleOwner(), new ObserverWrapper(0, new GameStateBinder(gameContent, 0)));
        // Coin amount, play again, back and the no-internet retry button all use
        // GameClickListener, told apart only by the second argument.
        gameContent.buttonCoinAmount.setOnClickListener(new GameClickListener(this, 2));
        binding.viewGameContent.buttonPlayAgain.setOnClickListener(new GameClickListener(this, 1));


        // A new adapter is made each time the view is created. The result-list observer below
        // feeds this instance.
        final ResultAdapter resultAdapter = new ResultAdapter();
        DiceResultListBinding diceResultListBinding = binding.viewGameContent.viewDiceResultList;
        RecyclerView resultListView = diceResultListBinding.viewResultList;
        // Tells RecyclerView that its own size does not change when adapter contents change, so
        // item updates skip a full relayout of the list.
        resultListView.setHasFixedSize(true);
        resultListView.setAdapter(resultAdapter);
        // With no item animator, list updates apply at once with no change or move animations.
        resultListView.setItemAnimator(null);
        // Saved scroll position is held back until the adapter has at least one item, so a restore
        // is not spent on an empty list.
        resultAdapter.setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY);

        // Result-list changes go to resultAdapter, and the coin sum goes to the list binding
        // holding the total and win texts.
        getGameViewModel().getResultList().observe(getViewLifecycleOwner(), new ObserverWrapper(0, new GameUiObserver(1, resultAdapter)));
        getGameViewModel().getCoinResultSum().observe(getViewLifecycleOwner(), new ObserverWrapper(0, new GameUiObserver(2, diceResultListBinding)));

        DiceRowBinding diceRowBinding = binding.viewGameContent.viewDiceResult;
        // Same order as the six dice bound in onCreateView, so index 0 is dice_1 and index 5 is
        // dice_6.
        final List<DiceBinding> diceBindings = CollectionsKt.listOf(new DiceBinding[]{(DiceBinding) diceRowBinding.dice1, (DiceBinding) diceRowBinding.dice2,
                (DiceBinding) diceRowBinding.dice3, (DiceBinding) diceRowBinding.dice4, (DiceBinding) diceRowBinding.dice5, (DiceBinding) diceRowBinding.dice6});

        // Each dice-state change is handed to GameViewUpdater together with all six dice bindings.
        getGameViewModel().getDiceState().observe(getViewLifecycleOwner(), new ObserverWrapper(0, new GameViewUpdater(1, diceBindings)));

        // requireContext() goes through the overridden getContext(), so the dialog is built on the
        // Hilt context wrapper. It throws if the fragment is not attached.
        dialog = new MaterialAlertDialogBuilder(requireContext()).create();
        // Uses the dialogBinding view inflated in onCreateView. The dialog is only created here
        // and is not shown by this method.
        dialog.setView((FrameLayout) dialogBinding.root);

        // With cancelable false, back presses and outside touches no longer close the dialog, so
        // it stays up until code dismisses it.
        dialog.setCancelable(false);

        // getWindow() can return null. The immersive and transparent styling is then skipped, but
        // the dialog is still created.
        final Window window = dialog.getWindow();
        if (window != null) {
            // Hides the navigation bar while the dialog is showing, and sticky immersive mode
            // hides it again after the user reveals it with a swipe.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            window.setBackgroundDrawableResource(android.R.color.transparent);
            // Dims the screen behind the dialog to 0.68 on the 0 (none) to 1 (fully dark) scale.
            window.setDimAmount(0.68f);
        }

        getGameViewModel().getGameState().observe(getViewLifecycleOwner(), new ObserverWrapper(0, new GameStateObserver(this, gameContent)));

        ((SettingsViewModel) settingsViewModel.getValue()).settings.observe(getViewLifecycleOwner(), new ObserverWrapper(0, new GameStateBinder(gameContent, 2)));
        // The back button is wired last. It uses the same listener class as the other buttons,
        // with argument 3.
        binding.viewGameContent.buttonBack.setOnClickListener(new GameClickListener(this, 3));
    }

    /**
     * Casts the lazy's value on each call. The Lazy keeps the instance, so repeated calls in
     * onPause and onViewCreated return the same view model.
     */
    public final GameViewModel getGameViewModel() {
        return (GameViewModel) gameViewModel.getValue();
    }


    /**
     * Builds the context wrapper only once, from the context present at the first call. Later
     * calls, including after a re-attach, keep that first wrapper and flag.
     */
    public final void initComponentManager() {
        if (fragmentContextWrapper == null) {
            Context baseContext = super.getContext();
            fragmentContextWrapper = FragmentComponentManager.createContextWrapper(baseContext, this);
            // The flag is read once, together with creating the wrapper, and getContext() keeps
            // using it afterwards.
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation. The unlocked read skips the lock once the manager exists, and
        // the second read under componentLock stops two threads from each building a FragmentComponentManager.
        // componentManager is volatile so the first read sees a fully built instance.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // Delegates to the manager, which provides the component this fragment is injected from.
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the superclass factory, so view models are created through
        // Hilt where it applies and through the default factory otherwise.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Case by case: before any attach, super.getContext() is null and the flag is false, so this
     * returns null. While attached it returns the wrapper. After detach it returns null, unless
     * the fix is disabled, in which case it keeps returning the old wrapper.
     */
    @Override
    public final Context getContext() {
        // The null return matches Fragment's own contract that getContext() is null while
        // detached.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        } else {
            // Creates the wrapper if this is the first call that gets past the null check.
            initComponentManager();
            return fragmentContextWrapper;
        }
    }

    /**
     * Covers hosts that still call the Activity overload of onAttach. It runs the same wrapper
     * setup and one-time injection as onAttach(Context).
     */
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Read before initComponentManager, so on a first attach it is null and the check passes.
        ContextWrapper attached = fragmentContextWrapper;
        // Accepts a first attach, when no wrapper exists yet, or a re-attach where findActivity gives
        // back this same activity. Any other case fails with the message about retained Hilt
        // fragments.
        Preconditions.checkState((attached == null) || (FragmentComponentManager.findActivity(attached) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Runs after super.onAttach, because initComponentManager reads super.getContext(), which
        // is only set once the fragment is attached.
        this.initComponentManager();
        // The flag is shared with the other onAttach, so the injection step runs once per
        // instance, whichever overload comes first.
        if (!injected) {
            injected = true;
            ((GameFragmentInjector) generatedComponent()).getClass();
        }

    }

    /**
     * The main attach path for androidx fragments. It sets up the context wrapper and runs the
     * one-time injection step.
     */
    @Override
    public final void onAttach(Context context) {
        // initComponentManager reads super.getContext(), so it runs after the superclass call.
        super.onAttach(context);
        this.initComponentManager();
        // super.onAttach(context) can itself call onAttach(Activity) when the host has an
        // activity. If it does, the flag is already true here and the injection step is not
        // repeated.
        if (!injected) {
            injected = true;
            ((GameFragmentInjector) generatedComponent()).getClass();
        }
    }

}
