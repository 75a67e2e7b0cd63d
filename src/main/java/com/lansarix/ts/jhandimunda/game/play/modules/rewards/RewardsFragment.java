/*
 * Inflates the rewards screen, binds its views by hand, and connects them to four view models that
 * are created lazily. The Hilt hooks run first: onAttach builds the wrapped context and the
 * component. onCreateView then builds the binding and finds the NavController. onViewCreated
 * registers observers and click listeners against that binding. binding is usable only from
 * onCreateView until onDestroyView. getContext hands out the wrapped context, and
 * onGetLayoutInflater uses it so that inflated views can reach the component.
 */
package com.lansarix.ts.jhandimunda.game.play.modules.rewards;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import kotlin.Lazy;

import bindings.FragmentRewardsBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.lansarix.ts.jhandimunda.game.play.modules.settings.SettingsViewModel;
import com.lansarix.ts.jhandimunda.game.play.viewmodels.ConnectivityViewModel;
import com.lansarix.ts.jhandimunda.game.play.viewmodels.PlayerViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import databinding.IncludedViewBinding;

import app.game.dice.ControlStateLambda;
import app.game.dice.DefaultFactoryLambda;
import app.game.dice.FragmentOwnerLambda;
import app.game.dice.GameUiObserver;
import app.game.dice.ObserverWrapper;
import app.game.dice.OwnerLambda;
import app.game.dice.ViewModelStoreLambda;
import app.game.dice.CreationExtrasLambda;

import rewards.RewardsEntryPoint;
import rewards.RewardsClickListener;
import rewards.CollectClickListener;
import rewards.ContentUpdater;

import views.RewardsContentBinding;
import androidx.navigation.NavController;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewbinding.ViewBindings;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class RewardsFragment extends Fragment implements GeneratedComponentManager<Object> {
  /**
   * Built at most once by ensureContextWrapper and returned from getContext; onAttach checks that
   * it still belongs to the activity being attached.
   */
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  /**
   * Read when the wrapper is built, and used by getContext to decide whether the wrapper is
   * returned while the base context is null.
   */
  public boolean contextFixDisabled;

  /**
   * volatile so that the unlocked null check in generatedComponent sees a fully built manager that
   * another thread published.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Set before the component lookup, so it runs once even when both onAttach overloads are called.
   */
  public boolean injected = false;

  /**
   * Non-null only between onCreateView and onDestroyView; onViewCreated dereferences it without a
   * check.
   */
  public FragmentRewardsBinding binding;

  /**
   * Assigned in onCreateView, after the binding is built.
   */
  public NavController navController;

  public static final int initialValue;

  static {
    initialValue = 0;
  }

  public final Lazy connectivityViewModel;

  public final Lazy rewardsViewModel;

  public final Lazy playerViewModel;

  public final Lazy settingsViewModel;

  /**
   * Each view model gets its own Lazy owner, and its store, creation extras and default factory
   * all read from that same owner, so they stay consistent. LazyThreadSafetyMode.NONE skips
   * locking, so these values should be read from a single thread. Nothing is created until
   * getValue is first called.
   */
  public RewardsFragment() {
    Lazy connectivityOwner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerLambda(new FragmentOwnerLambda(10, this), 9));
    connectivityViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ConnectivityViewModel.class), new ViewModelStoreLambda(connectivityOwner, 9), new CreationExtrasLambda(connectivityOwner, 9), new DefaultFactoryLambda(this, connectivityOwner, 10));
    Lazy rewardsOwner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerLambda(new FragmentOwnerLambda(11, this), 10));
    // getViewModel reads this same Lazy, so outside callers share the instance observed in
    // onViewCreated.
    rewardsViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(RewardsViewModel.class), new ViewModelStoreLambda(rewardsOwner, 10), new CreationExtrasLambda(rewardsOwner, 10), new DefaultFactoryLambda(this, rewardsOwner, 7));

    Lazy playerOwner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerLambda(new FragmentOwnerLambda(8, this), 7));
    playerViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(PlayerViewModel.class), new ViewModelStoreLambda(playerOwner, 7), new CreationExtrasLambda(playerOwner, 7), new DefaultFactoryLambda(this, playerOwner, 8));
    Lazy settingsOwner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerLambda(new FragmentOwnerLambda(9, this), 8));
    settingsViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SettingsViewModel.class), new ViewModelStoreLambda(settingsOwner, 8), new CreationExtrasLambda(settingsOwner, 8), new DefaultFactoryLambda(this, settingsOwner, 9));
    }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // attachToRoot is false because the fragment manager adds the returned view to container
    // itself.
    View rootView = inflater.inflate(com.lansarix.ts.jhandimunda.game.play.R.layout.fragment_rewards, container, false);
    int missingId = com.lansarix.ts.jhandimunda.game.play.R.id.view_loading;
    // Lookups run in a fixed order, and the first missing view stops the chain. missingId is
    // updated before each lookup so the final exception can name it.
    CircularProgressIndicator viewLoading = (CircularProgressIndicator) ViewBindings.findChildViewById(rootView,missingId);
    if (viewLoading != null) {
      missingId = com.lansarix.ts.jhandimunda.game.play.R.id.view_no_internet;
      View viewNoInternet = ViewBindings.findChildViewById(rootView, missingId);
      if (viewNoInternet != null) {
        // The no-internet child gets its own binding, and onViewCreated later reads its button
        // through it.
        IncludedViewBinding noInternetBinding = IncludedViewBinding.bind(viewNoInternet);
        missingId = com.lansarix.ts.jhandimunda.game.play.R.id.view_rewards_content;
        View viewRewardsContent = ViewBindings.findChildViewById(rootView, missingId);
        if (viewRewardsContent != null) {
          // Children of the content view use contentMissingId, so the failure message below resolves
          // the name of the id that was actually missing.
          int contentMissingId = com.lansarix.ts.jhandimunda.game.play.R.id.button_back;
          // Content views are searched inside viewRewardsContent, not rootView, because they are
          // its children.
          Button buttonBack = (Button) ViewBindings.findChildViewById(viewRewardsContent, contentMissingId);
          if (buttonBack != null) {
            contentMissingId = com.lansarix.ts.jhandimunda.game.play.R.id.button_rewards;
            Button buttonRewards = (Button) ViewBindings.findChildViewById(viewRewardsContent, contentMissingId);
            if (buttonRewards != null) {
              contentMissingId = com.lansarix.ts.jhandimunda.game.play.R.id.card_daily_rewards;
              LinearLayout cardDailyRewards = (LinearLayout) ViewBindings.findChildViewById(viewRewardsContent, contentMissingId);
              if (cardDailyRewards != null) {
                contentMissingId = com.lansarix.ts.jhandimunda.game.play.R.id.middle;
                View middle = ViewBindings.findChildViewById(viewRewardsContent, contentMissingId);
                if (middle != null) {
                  contentMissingId = com.lansarix.ts.jhandimunda.game.play.R.id.text_coin;
                  TextView textCoin = (TextView) ViewBindings.findChildViewById(viewRewardsContent, contentMissingId);
                  if (textCoin != null) {
                    contentMissingId = com.lansarix.ts.jhandimunda.game.play.R.id.text_page_title;
                    TextView textPageTitle = (TextView) ViewBindings.findChildViewById(viewRewardsContent, contentMissingId);
                    if (textPageTitle != null) {
                      contentMissingId = com.lansarix.ts.jhandimunda.game.play.R.id.text_reward_coin;
                      TextView textRewardCoin = (TextView) ViewBindings.findChildViewById(viewRewardsContent, contentMissingId);
                      if (textRewardCoin != null) {
                        contentMissingId = com.lansarix.ts.jhandimunda.game.play.R.id.text_reward_subtitle;
                        TextView textRewardSubtitle = (TextView) ViewBindings.findChildViewById(viewRewardsContent, contentMissingId);
                        if (textRewardSubtitle != null) {
                          contentMissingId = com.lansarix.ts.jhandimunda.game.play.R.id.text_reward_title;
                          TextView textRewardTitle = (TextView) ViewBindings.findChildViewById(viewRewardsContent, contentMissingId);
                          if (textRewardTitle != null) {
                            contentMissingId = com.lansarix.ts.jhandimunda.game.play.R.id.view_app_bar;
                            ConstraintLayout viewAppBar = (ConstraintLayout) ViewBindings.findChildViewById(viewRewardsContent, contentMissingId);
                            if (viewAppBar != null) {
                              RewardsContentBinding rewardsContentBinding = new RewardsContentBinding((ConstraintLayout) viewRewardsContent, buttonBack, buttonRewards, cardDailyRewards, middle, textCoin, textPageTitle, textRewardCoin, textRewardSubtitle, textRewardTitle, viewAppBar, 2);
                              // The outer binding is built only after every required view in both
                              // levels has been found.
                              binding = new FragmentRewardsBinding((ConstraintLayout) rootView, viewLoading, noInternetBinding, rewardsContentBinding);
                              // NavHostFragment.findNavController throws IllegalStateException if
                              // this fragment is not inside a navigation host.
                              navController = NavHostFragment.findNavController(this);
                              return (ConstraintLayout) binding.root;
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
          // contentMissingId still holds the last id looked up, which is the missing one.
          throw new NullPointerException("Missing required view with ID: ".concat(viewRewardsContent.getResources().getResourceName(contentMissingId)));
        }
      }
    }
    // Reached only when a direct child of rootView is missing; missingId holds that child's id.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
  }

  @Override
  public final void onDestroyView() {
    // The binding is dropped so the released view hierarchy is not kept alive. binding stays null
    // until onCreateView runs again, so nothing may touch it after this.
    super.onDestroyView();
    binding = null;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    // The cloned inflater carries the Hilt fragment context wrapper, so views inflated in
    // onCreateView receive the wrapped context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    RewardsContentBinding rewardsContent;
    // Throws NullPointerException with the parameter name if view is null.
    Intrinsics.checkNotNullParameter(view, "view");
    ((ConnectivityViewModel) connectivityViewModel.getValue()).connectivityState.observe(getViewLifecycleOwner(), new ObserverWrapper(2, new GameUiObserver(4, this)));
    // The no-internet button and the back button share the RewardsClickListener class,
    // distinguished by the second argument.
    binding.viewNoInternet.button.setOnClickListener(new RewardsClickListener(this, 1));
    rewardsContent = binding.viewRewardsContent;
    // The reward amount comes from the shared constant, so the label matches the amount used in
    // the toast text below.
    rewardsContent.rewardCoinText.setText(String.valueOf(CollectClickListener.COIN_BONUS));
    ((RewardsViewModel) rewardsViewModel.getValue()).rewardsEmitter.liveData.observe(getViewLifecycleOwner(), new ObserverWrapper(2, new ControlStateLambda(rewardsContent, 4, this)));
    // The toast text is built once at this point: with a bonus of 50 it is "50 " followed by the
    // rewards_toast_collected string.
    rewardsContent.rewardsButton.setOnClickListener(new CollectClickListener(this, CollectClickListener.COIN_BONUS + " " + getResources().getString(com.lansarix.ts.jhandimunda.game.play.R.string.rewards_toast_collected), 0));
    ((PlayerViewModel) playerViewModel.getValue()).playerProfileState.observe(getViewLifecycleOwner(), new ObserverWrapper(2, new ContentUpdater(binding.viewRewardsContent, 1)));
    ((SettingsViewModel) settingsViewModel.getValue()).settingsState.observe(getViewLifecycleOwner(), new ObserverWrapper(2, new ContentUpdater(binding.viewRewardsContent, 0)));
    binding.viewRewardsContent.backButton.setOnClickListener(new RewardsClickListener(this, 0));
    }

  /**
   * Calling this before the fragment is attached fails, because building the view model needs the
   * owner's store and factory.
   */
  public final RewardsViewModel getViewModel() {
    return (RewardsViewModel) rewardsViewModel.getValue();
  }

  // Creates the wrapped context once a base context is available.
  public final void ensureContextWrapper() {
    // Later calls keep the first wrapper, even if the base context has changed since.
    if (contextWrapper == null) {
      Context context = super.getContext();
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
      // Reads the flag from the same base context that was just wrapped.
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: only the first caller creates the manager, and later callers skip
    // the lock.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    // The manager creates the component on first use and returns the same one afterwards.
    return componentManager.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory wraps the default one so that view models built by the Lazy fields above can
    // receive injected constructor arguments.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Context getContext() {
    ViewComponentManager.FragmentContextWrapper wrapper;
    // Without a base context the wrapper is only handed out when the fix is disabled.
    if (super.getContext() == null && !contextFixDisabled) {
      wrapper = null;
    } else {
      ensureContextWrapper();
      wrapper = contextWrapper;
    }
    // Null when no base context exists and the fix flag is not set; otherwise the wrapper is
    // created lazily and returned.
    return wrapper;
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
    // Throws IllegalStateException if an existing wrapper belongs to a different activity than the
    // one now attaching.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    // Runs after the check, so a first attach creates the wrapper and a repeat attach keeps the
    // checked one.
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((RewardsEntryPoint) generatedComponent()).getClass();
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    // Creates the wrapper here as well, so either overload alone is enough before getContext or
    // onGetLayoutInflater runs.
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((RewardsEntryPoint) generatedComponent()).getClass();
    }
  }
}
