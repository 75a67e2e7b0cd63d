/*
 * Runs the home screen as a Hilt-managed fragment. onCreateView inflates the home layout and a
 * separate exit-dialog layout, binding every required child by hand and throwing as soon as one is
 * absent. onViewCreated then resolves four lazily created ViewModels, observes their state for the
 * view's lifetime, wires every button, builds the exit dialog and takes over the back press.
 * onDestroyView dismisses that dialog and drops both bindings, so the view callbacks must run in
 * framework order. The remaining methods are Hilt plumbing: onAttach sets up a wrapped context
 * once, and getContext and onGetLayoutInflater hand that wrapper to callers and inflated views.
 */
package com.lansarix.ts.jhandimunda.game.play.modules.home;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedDispatcherKt;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.lansarix.ts.jhandimunda.game.play.R;
import com.lansarix.ts.jhandimunda.game.play.modules.settings.SettingsViewModel;
import com.lansarix.ts.jhandimunda.game.play.viewmodels.ConnectivityViewModel;
import com.lansarix.ts.jhandimunda.game.play.viewmodels.PlayerViewModel;
import com.lansarix.ts.jhandimunda.game.play.viewmodels.RealtimeDbViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import startup.AppInit;

import databinding.HomeContentBinding;
import databinding.IncludedViewBinding;

import app.game.dice.FragmentOwnerLambda;
import app.game.dice.GameUiObserver;
import app.game.dice.ObserverWrapper;
import app.game.dice.DefaultFactoryLambda;
import app.game.dice.OwnerLambda;
import app.game.dice.ViewModelStoreLambda;
import app.game.dice.CreationExtrasLambda;

import app.home.HomeClickListener;
import app.home.HomeStateObserver;
import app.home.HomeFragmentEntryPoint;

import databinding.ExitDialogBinding;
import databinding.FragmentHomeBinding;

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
import kotlin.jvm.internal.Reflection;

/**
 * Acts both as the screen and as its own Hilt component holder; the binding, dialog and navigation
 * fields live only between onCreateView and onDestroyView, while the Hilt fields live for the
 * whole attachment.
 */
public final class HomeFragment extends Fragment implements GeneratedComponentManager<Object> {
  public static final int initialValue = 0;

  /**
   * Built fresh in each onViewCreated and dismissed in onDestroyView, so it is null until the
   * first view has been created.
   */
  public androidx.appcompat.app.AlertDialog dialog;

  /**
   * Created by onCreateView alongside binding and read by onViewCreated to fill and wire the
   * dialog; null after onDestroyView.
   */
  public ExitDialogBinding exitDialogBinding;

  /**
   * Holds the whole home view tree; non-null only from onCreateView until onDestroyView.
   */
  public FragmentHomeBinding binding;

  /**
   * Looked up again on every onCreateView, so it follows the current navigation host.
   */
  public NavController navController;

  /**
   * Each of these four Lazy handles creates or fetches its ViewModel only on the first getValue
   * call, which happens in onViewCreated.
   */
  public final Lazy connectivityViewModel;

  public final Lazy playerViewModel;

  public final Lazy settingsViewModel;

  public final Lazy realtimeDbViewModel;

  /**
   * Volatile so the unlocked null check in generatedComponent sees a manager that another thread
   * finished building.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Created once by inject from the base context and then returned by getContext in place of that
   * base context.
   */
  public ViewComponentManager.FragmentContextWrapper componentContext;

  /**
   * Read alongside componentContext in inject; when true, getContext builds and returns the
   * wrapper even while the fragment is detached.
   */
  public boolean disableGetContextFix;

  /**
   * Makes the component lookup in onAttach happen once, even though both onAttach overloads can
   * run for one attach.
   */
  public boolean injected = false;

  /**
   * Only builds recipes here: no ViewModel store is touched until a handle's getValue runs, so
   * construction works before the fragment is attached.
   */
  public HomeFragment() {
    FragmentOwnerLambda connectivityOwnerProducer = new FragmentOwnerLambda(6,this);
    // NONE mode does no locking, so the owner lazy is meant to be first read from a single thread,
    // as the lifecycle callbacks are.
    Lazy connectivityOwnerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerLambda(connectivityOwnerProducer,5));
    connectivityViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ConnectivityViewModel.class),
        new ViewModelStoreLambda(connectivityOwnerLazy,5), new CreationExtrasLambda(connectivityOwnerLazy,5),
        new DefaultFactoryLambda(this,connectivityOwnerLazy,6));
    FragmentOwnerLambda playerOwnerProducer = new FragmentOwnerLambda(7,this);
    Lazy playerOwnerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerLambda(playerOwnerProducer,6));
    playerViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(PlayerViewModel.class),
        new ViewModelStoreLambda(playerOwnerLazy,6), new CreationExtrasLambda(playerOwnerLazy,6),
        new DefaultFactoryLambda(this,playerOwnerLazy,3));
    FragmentOwnerLambda settingsOwnerProducer = new FragmentOwnerLambda(4,this);
    Lazy settingsOwnerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerLambda(settingsOwnerProducer,3));
    settingsViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SettingsViewModel.class),
        new ViewModelStoreLambda(settingsOwnerLazy,3), new CreationExtrasLambda(settingsOwnerLazy,3),
        new DefaultFactoryLambda(this,settingsOwnerLazy,4));
    FragmentOwnerLambda realtimeOwnerProducer = new FragmentOwnerLambda(5,this);
    Lazy realtimeOwnerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerLambda(realtimeOwnerProducer,4));
    realtimeDbViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(RealtimeDbViewModel.class),
        new ViewModelStoreLambda(realtimeOwnerLazy,4), new CreationExtrasLambda(realtimeOwnerLazy,4),
        new DefaultFactoryLambda(this,realtimeOwnerLazy,5));
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    AppInit.init();
    // Binds fragment_home by hand; a missing view fails with its resource name
    View root = getLayoutInflater().inflate(R.layout.fragment_home, null, false);
    View appUpdateView = ViewBindings.findChildViewById(root, R.id.view_app_update);
    if (appUpdateView == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(root.getResources().getResourceName(R.id.view_app_update)));
    }
    Button updateButton = (Button) ViewBindings.findChildViewById(appUpdateView, R.id.button_update);
    if (updateButton == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(appUpdateView.getResources().getResourceName(R.id.button_update)));
    }
    // The title view is not kept in any binding, but its presence is still enforced, so a layout
    // without it fails here.
    if (ViewBindings.findChildViewById(appUpdateView, R.id.text_page_title) == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(appUpdateView.getResources().getResourceName(R.id.text_page_title)));
    }
    IncludedViewBinding appUpdateBinding = new IncludedViewBinding((ConstraintLayout) appUpdateView, updateButton, 0);
    View homeContentView = ViewBindings.findChildViewById(root, R.id.view_home_content);
    if (homeContentView == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(root.getResources().getResourceName(R.id.view_home_content)));
    }
    Button playButton = (Button) ViewBindings.findChildViewById(homeContentView, R.id.button_play);
    if (playButton == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(homeContentView.getResources().getResourceName(R.id.button_play)));
    }
    Button privacyButton = (Button) ViewBindings.findChildViewById(homeContentView, R.id.button_privacy);
    if (privacyButton == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(homeContentView.getResources().getResourceName(R.id.button_privacy)));
    }
    Button rateUsButton = (Button) ViewBindings.findChildViewById(homeContentView, R.id.button_rate_us);
    if (rateUsButton == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(homeContentView.getResources().getResourceName(R.id.button_rate_us)));
    }
    Button rewardsButton = (Button) ViewBindings.findChildViewById(homeContentView, R.id.button_rewards);
    if (rewardsButton == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(homeContentView.getResources().getResourceName(R.id.button_rewards)));
    }
    Button settingsButton = (Button) ViewBindings.findChildViewById(homeContentView, R.id.button_settings);
    if (settingsButton == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(homeContentView.getResources().getResourceName(R.id.button_settings)));
    }
    MaterialCardView playCard = (MaterialCardView) ViewBindings.findChildViewById(homeContentView, R.id.card_play_anim);
    if (playCard == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(homeContentView.getResources().getResourceName(R.id.card_play_anim)));
    }
    TextView coinText = (TextView) ViewBindings.findChildViewById(homeContentView, R.id.text_coin);
    if (coinText == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(homeContentView.getResources().getResourceName(R.id.text_coin)));
    }
    LinearLayout bottomSection = (LinearLayout) ViewBindings.findChildViewById(homeContentView, R.id.view_bottom_section_anim);
    if (bottomSection == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(homeContentView.getResources().getResourceName(R.id.view_bottom_section_anim)));
    }
    LinearLayout topSection = (LinearLayout) ViewBindings.findChildViewById(homeContentView, R.id.view_top_section_anim);
    if (topSection == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(homeContentView.getResources().getResourceName(R.id.view_top_section_anim)));
    }
    HomeContentBinding homeContentBinding = new HomeContentBinding((LinearLayout) homeContentView, playButton,
        privacyButton, rateUsButton, rewardsButton, settingsButton, playCard, coinText, bottomSection, topSection);
    CircularProgressIndicator loadingIndicator = (CircularProgressIndicator) ViewBindings.findChildViewById(root, R.id.view_loading);
    if (loadingIndicator == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(root.getResources().getResourceName(R.id.view_loading)));
    }
    View noInternetView = ViewBindings.findChildViewById(root, R.id.view_no_internet);
    if (noInternetView == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(root.getResources().getResourceName(R.id.view_no_internet)));
    }
    // The no-internet include gets the same binding type through the static bind method, unlike
    // the update include, which is assembled by hand above.
    IncludedViewBinding noInternetBinding = IncludedViewBinding.bind(noInternetView);
    // The casts require the layout roots to be the named types; any other root type throws
    // ClassCastException here.
    binding = new FragmentHomeBinding((RelativeLayout) root, appUpdateBinding, homeContentBinding,
        loadingIndicator, noInternetBinding);
    // Throws IllegalStateException when the fragment is not hosted by a navigation host, so this
    // screen must be shown through navigation.
    navController = NavHostFragment.findNavController(this);
    // Inflated with no parent because the view becomes the dialog's content through setView in
    // onViewCreated.
    View exitDialogView = inflater.inflate(R.layout.dialog_exit, null, false);
    Button negativeButton = (Button) ViewBindings.findChildViewById(exitDialogView, R.id.button_negative);
    if (negativeButton == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(exitDialogView.getResources().getResourceName(R.id.button_negative)));
    }
    Button positiveButton = (Button) ViewBindings.findChildViewById(exitDialogView, R.id.button_positive);
    if (positiveButton == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(exitDialogView.getResources().getResourceName(R.id.button_positive)));
    }
    exitDialogBinding = new ExitDialogBinding((FrameLayout) exitDialogView, negativeButton, positiveButton);
    // binding.root holds the inflated root, so the returned view is the one every binding above was
    // built from.
    return binding.root;
  }

  @Override
  public final void onDestroyView() {
    super.onDestroyView();
    // The fragment can outlive its view. Closing the exit dialog and clearing both bindings keeps
    // it from holding a destroyed view tree. After this, onViewCreated must not run until
    // onCreateView has rebuilt them.
    dialog.dismiss();
    // Clearing these after super.onDestroyView matches the observers, which are tied to the view
    // lifecycle and removed at the same point.
    binding = null;
    exitDialogBinding = null;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // The framework's inflater is cloned over the Hilt context wrapper; cloneInContext keeps the
    // original inflater's settings and changes only the context that views receive.
    LayoutInflater defaultInflater = super.onGetLayoutInflater(savedInstanceState);
    ViewComponentManager.FragmentContextWrapper contextWrapper =
        (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(defaultInflater, this);
    return defaultInflater.cloneInContext(contextWrapper);
  }

  /**
   * Runs after onCreateView, so binding and exitDialogBinding are non-null here.
   */
  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    // The first getValue creates the ViewModel through the factory from
    // getDefaultViewModelProviderFactory; later calls return the same instance while the store
    // survives.
    ConnectivityViewModel connectivityViewModel = (ConnectivityViewModel) this.connectivityViewModel.getValue();
    LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
    HomeStateObserver connectivityObserver = new HomeStateObserver(this, 0);
    // Observing with the view lifecycle owner, not the fragment, removes the observer when the
    // view is destroyed, so it never touches a binding nulled by onDestroyView.
    connectivityViewModel.connectivityState.observe(viewLifecycleOwner, new ObserverWrapper(1, connectivityObserver));
    // Every button handler is a HomeClickListener holding this fragment and differing only in the
    // int passed, so all click behaviour for this screen goes through that one class.
    binding.viewNoInternet.button.setOnClickListener(new HomeClickListener(this, 0));
    HomeContentBinding homeContent = binding.viewHomeContent;
    PlayerViewModel playerViewModel = (PlayerViewModel) this.playerViewModel.getValue();
    LifecycleOwner viewLifecycleOwner1 = getViewLifecycleOwner();
    // This observer gets the content binding directly rather than the fragment, so it writes to
    // those views without going through this class.
    GameUiObserver playerObserver = new GameUiObserver(3, homeContent);
    playerViewModel.playerProfileState.observe(viewLifecycleOwner1, new ObserverWrapper(1, playerObserver));
    binding.viewHomeContent.playButton.setOnClickListener(new HomeClickListener(this, 6));
    binding.viewHomeContent.settingsButton.setOnClickListener(new HomeClickListener(this, 7));
    binding.viewHomeContent.rewardsButton.setOnClickListener(new HomeClickListener(this, 8));
    binding.viewAppUpdate.button.setOnClickListener(new HomeClickListener(this, 1));
    binding.viewHomeContent.rateUsButton.setOnClickListener(new HomeClickListener(this, 5));
    binding.viewHomeContent.privacyButton.setOnClickListener(new HomeClickListener(this, 4));
    SettingsViewModel settingsViewModel = (SettingsViewModel) this.settingsViewModel.getValue();
    LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
    HomeStateObserver settingsObserver = new HomeStateObserver(this, 2);
    settingsViewModel.settingsState.observe(viewLifecycleOwner2, new ObserverWrapper(1, settingsObserver));
    // A new dialog is created on each view creation, which is why onDestroyView dismisses the
    // previous one before the binding it shows is dropped.
    dialog = new com.google.android.material.dialog.MaterialAlertDialogBuilder(this.requireContext()).create();
    FrameLayout exitDialogRoot = exitDialogBinding.root;
    // Sets the exit layout as the dialog's custom view
    dialog.setView(exitDialogRoot);
    Window dialogWindow = dialog.getWindow();
    // getWindow can return null, so the decor flags and background are applied only when a window
    // exists.
    if (dialogWindow != null) {
      View decorView = dialogWindow.getDecorView();
      // 4098 is 4096 | 2, the platform's SYSTEM_UI_FLAG_IMMERSIVE_STICKY and
      // SYSTEM_UI_FLAG_HIDE_NAVIGATION, so the navigation bar stays hidden while the dialog is
      // shown.
      decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
      // A transparent window background leaves only the custom layout's own background visible
      // around the dialog content.
      dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
    }
    Button negativeButton = this.exitDialogBinding.negativeButton;
    negativeButton.setOnClickListener(new HomeClickListener(this, 2));
    Button positiveButton = this.exitDialogBinding.positiveButton;
    positiveButton.setOnClickListener(new HomeClickListener(this, 3));
    OnBackPressedDispatcher backDispatcher = requireActivity().getOnBackPressedDispatcher();
    // HomeStateObserver also serves as the back-press lambda here, with a different int than the
    // observers above.
    kotlin.jvm.functions.Function1 backPressedCallback = new HomeStateObserver(this, 1);
    LifecycleOwner viewLifecycleOwner3 = getViewLifecycleOwner();
    // Registered as enabled and tied to the view lifecycle, so while this view exists the
    // dispatcher calls this callback instead of its default back handling, and the callback is
    // removed with the view.
    OnBackPressedDispatcherKt.addCallback(backDispatcher, viewLifecycleOwner3, true, backPressedCallback);
  }

  /**
   * Idempotent: once componentContext is set, later calls do nothing, so both onAttach and every
   * getContext call can invoke it freely.
   */
  public final void inject() {
    if (componentContext == null) {
      Context baseContext = super.getContext();
      componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(baseContext, this);
      // The flag is read once, together with the wrapper's creation, and then kept for the rest of
      // this attachment.
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the common case returns without locking, and the second check inside
    // the lock stops two racing threads from each building a manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }

    return componentManager.generatedComponent();
  }

  /**
   * The framework's default factory is passed to DefaultViewModelFactories.getFragmentFactory, and
   * its result is returned in place of the default.
   */
  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
    return DefaultViewModelFactories.getFragmentFactory(this, defaultFactory);
  }

  @Override
  public final Context getContext() {
    // When the fragment is detached and the fix is active, this returns null rather than building
    // a wrapper around a null base context.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    inject();
    return componentContext;
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper currentContext = this.componentContext;
    // The first attach always passes because no wrapper exists yet; a reattach to a different
    // activity fails, since the kept wrapper still points at the old one.
    Preconditions.checkState(currentContext == null || FragmentComponentManager.findActivity(currentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    inject();
    // AndroidX's onAttach(Context) calls onAttach(Activity) when the host is an activity, so this
    // branch usually runs first and the check in the other overload then sees injected already
    // true.
    if (!injected) {
      injected = true;
      // Nothing is injected here; only the component cast remains
      ((HomeFragmentEntryPoint) generatedComponent()).getClass();
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    inject();
    // Reached with injected still false only when the super call did not pass through the Activity
    // overload, such as when the host is not an activity.
    if (!injected) {
      injected = true;
      ((HomeFragmentEntryPoint) generatedComponent()).getClass();
    }
  }
}
