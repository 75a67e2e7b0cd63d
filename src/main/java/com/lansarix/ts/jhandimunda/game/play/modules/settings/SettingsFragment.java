/*
 * Builds the settings screen and keeps it bound to a lazily created SettingsViewModel.
 * onCreateView inflates the layout, resolves ten required child views into a binding (throwing on
 * the first one that is missing) and looks up the navigation controller. onViewCreated then fills
 * six setting rows with text, icons and listeners and subscribes them to the view model's
 * LiveData. The binding exists only between onCreateView and onDestroyView. Attach-time code wraps
 * the context and creates the Hilt component once under a lock.
 */
package com.lansarix.ts.jhandimunda.game.play.modules.settings;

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
import androidx.lifecycle.ViewModelProvider;

import com.lansarix.ts.jhandimunda.game.play.R;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import tiles.SettingRowBinding;

import app.game.dice.ControlStateLambda;
import app.game.dice.CreationExtrasLambda;
import app.game.dice.DefaultFactoryLambda;
import app.game.dice.FragmentOwnerLambda;
import app.game.dice.GameUiObserver;
import app.game.dice.ObserverWrapper;
import app.game.dice.OwnerLambda;
import app.game.dice.ViewModelStoreLambda;

import java.util.List;

import listeners.RowClickListener;

import settings.SettingsClickListener;
import settings.SettingsFragmentInjector;

import toggle.CheckedChangeListener;

import ui.FragmentSettingsBinding;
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

public final class SettingsFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Created once by initializeComponentContext and then reused by getContext and by the activity
     * check in onAttach(Activity).
     */
    public FragmentContextWrapper componentContext;
    /**
     * Read together with componentContext; while false, getContext returns null whenever the
     * fragment is detached.
     */
    public boolean disableGetContextFix;
    /**
     * Volatile so that the double-checked locking in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Valid only from onCreateView to onDestroyView; onViewCreated dereferences it without a null
     * check.
     */
    public FragmentSettingsBinding binding;
    public NavController navController;
    public final Object componentManagerLock = new Object();
    /**
     * Stays true once set, so the component lookup happens at most once per fragment instance.
     */
    public boolean injected = false;
    public final Lazy viewModelLazy;

    /**
     * Nothing is created here: the store owner and the view model are both resolved on the first
     * viewModelLazy.getValue() call. Because the owner lazy uses LazyThreadSafetyMode.NONE, that
     * first access should come from a single thread.
     */
    public SettingsFragment() {
        FragmentOwnerLambda ownerProducer = new FragmentOwnerLambda(12, this);
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerLambda(ownerProducer, 11));
        viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(SettingsViewModel.class),
                new ViewModelStoreLambda(owner, 11),
                new CreationExtrasLambda(owner, 11),
                new DefaultFactoryLambda(this, owner, 11));
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The fragment's cached inflater comes from onGetLayoutInflater below and so carries the
        // component context; the null branch calls that method directly.
        LayoutInflater layoutInflater = getLayoutInflater();
        if (layoutInflater == null) {
            layoutInflater = onGetLayoutInflater(null);
        }
        // Inflated with no parent and not attached; the fragment manager adds the returned root to
        // the container itself.
        View view = layoutInflater.inflate(R.layout.fragment_settings, null, false);
        // Tracks the view being looked up so a missing one can be reported by name.
        int missingId = R.id.button_back;
        // Each nested step sets missingId before its lookup, so on failure missingId names exactly
        // the view that was not found.
        Button buttonBack = (Button) ViewBindings.findChildViewById(view, R.id.button_back);
        if (buttonBack != null) {
            missingId = R.id.settings_more_apps;
            View moreAppsView = ViewBindings.findChildViewById(view, R.id.settings_more_apps);
            if (moreAppsView != null) {
                SettingRowBinding moreAppsRow = SettingRowBinding.bind(moreAppsView);
                missingId = R.id.settings_notification;
                View notificationView = ViewBindings.findChildViewById(view, R.id.settings_notification);
                if (notificationView != null) {
                    SettingRowBinding notificationRow = SettingRowBinding.bind(notificationView);
                    missingId = R.id.settings_policy;
                    View policyView = ViewBindings.findChildViewById(view, R.id.settings_policy);
                    if (policyView != null) {
                        SettingRowBinding policyRow = SettingRowBinding.bind(policyView);
                        missingId = R.id.settings_rate_us;
                        View rateUsView = ViewBindings.findChildViewById(view, R.id.settings_rate_us);
                        if (rateUsView != null) {
                            SettingRowBinding rateUsRow = SettingRowBinding.bind(rateUsView);
                            missingId = R.id.settings_version;
                            View versionView = ViewBindings.findChildViewById(view, R.id.settings_version);
                            if (versionView != null) {
                                SettingRowBinding versionRow = SettingRowBinding.bind(versionView);
                                missingId = R.id.settings_vibration;
                                View vibrationView = ViewBindings.findChildViewById(view, R.id.settings_vibration);
                                if (vibrationView != null) {
                                    SettingRowBinding vibrationRow = SettingRowBinding.bind(vibrationView);
                                    missingId = R.id.text_page_title;
                                    TextView textPageTitle = (TextView) ViewBindings.findChildViewById(view,
                                            R.id.text_page_title);
                                    if (textPageTitle != null) {
                                        missingId = R.id.view_app_bar;
                                        ConstraintLayout viewAppBar = (ConstraintLayout) ViewBindings.findChildViewById(view,
                                                R.id.view_app_bar);
                                        if (viewAppBar != null) {
                                            missingId = R.id.view_loading;
                                            LinearLayout viewLoading = (LinearLayout) ViewBindings.findChildViewById(view,
                                                    R.id.view_loading);
                                            if (viewLoading != null) {
                                                // The binding is created only after all ten children
                                                // are found, with the inflated root cast to
                                                // ConstraintLayout.
                                                binding = new FragmentSettingsBinding((ConstraintLayout) view, buttonBack,
                                                        moreAppsRow, notificationRow, policyRow, rateUsRow, versionRow,
                                                        vibrationRow, textPageTitle, viewAppBar, viewLoading, 1);
                                                // The lookup runs after the view exists;
                                                // NavHostFragment.findNavController throws if this
                                                // fragment is not hosted in a navigation graph.
                                                navController = NavHostFragment.findNavController(this);
                                                return binding.getRoot();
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
        // getResourceName returns the fully qualified "package:id/name" form. For example, a
        // layout without settings_policy yields "Missing required view with ID:
        // …:id/settings_policy".
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding stops the fragment from holding view references after its view is
        // destroyed. The next onCreateView rebuilds it.
        binding = null;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone's context is wrapped by the component manager, so views inflated through this
        // inflater see that wrapper rather than the raw activity context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Observers registered with the view lifecycle owner are removed when the view is
        // destroyed and added again on the next onViewCreated, so they never outlive the binding.
        getViewModel().notificationEnabledState
                .observe(getViewLifecycleOwner(), new ObserverWrapper(3,
                        new GameUiObserver(5, this)));
        binding.settingsNotification
                .textTitle.setText(getResources()
                        .getString(R.string.settings_tile_text_notification_title)
                );
        String notificationDesc = getResources()
                .getString(R.string.settings_tile_image_notification_desc);
        binding.settingsNotification
                .textTitle
                .setContentDescription(notificationDesc);
        binding.settingsNotification
                .imageIcon
                .setImageResource(R.drawable.ic_bell_ringing);
        binding.settingsNotification
                .layoutTile
                .setOnClickListener(new SettingsClickListener(this, 5));

        SettingRowBinding vibrationRow = binding.settingsVibration;
        vibrationRow.textTitle
                .setText(getResources()
                        .getString(R.string.settings_tile_text_haptic_feedback_title)
                );
        vibrationRow.textTitle
                .setContentDescription(getResources()
                        .getString(R.string.settings_tile_image_haptic_feedback_desc)
                );
        vibrationRow.imageIcon.setImageResource(R.drawable.ic_vibrate);

        // Only this row and the version row change their trailing area: here the icon is hidden
        // and the switch is shown.
        vibrationRow.imageTralingIcon.setVisibility(View.GONE);
        vibrationRow.switchTraling.setVisibility(View.VISIBLE);
        // settingsState gets two observers: this one for the vibration row alone, and a later one
        // covering every row and the back button.
        getViewModel().settingsState
                .observe(getViewLifecycleOwner(), new ObserverWrapper(3,
                        new GameUiObserver(6, vibrationRow)));
        // Both a tap on the whole tile and a direct toggle of the switch have their own listener.
        vibrationRow.layoutTile
                .setOnClickListener(new RowClickListener(this, vibrationRow, 1));
        vibrationRow.switchTraling
                .setOnCheckedChangeListener(new CheckedChangeListener(1, this));

        SettingRowBinding rateUsRow = binding.settingsRateUs;
        rateUsRow.textTitle.setText(getResources()
                .getString(R.string.settings_tile_text_rate_us_title));
        rateUsRow.textTitle.setContentDescription(getResources()
                .getString(R.string.settings_tile_image_rate_us_desc));
        rateUsRow.imageIcon.setImageResource(R.drawable.ic_star_half);

        rateUsRow.layoutTile
                .setOnClickListener(new SettingsClickListener(this, 3));

        SettingRowBinding moreAppsRow = binding.settingsMoreApps;
        moreAppsRow.textTitle
                .setText(getResources()
                        .getString(R.string.settings_tile_text_more_apps_title));
        moreAppsRow.textTitle.setContentDescription(getResources()
                .getString(R.string.settings_tile_image_more_apps_desc));
        moreAppsRow.imageIcon.setImageResource(R.drawable.ic_google_play_logo);

        moreAppsRow.layoutTile.setOnClickListener(new SettingsClickListener(this, 1));

        SettingRowBinding policyRow = binding.settingsPolicy;
        policyRow.textTitle.setText(getResources().
                getString(R.string.settings_tile_text_policy_title));
        policyRow.textTitle.setContentDescription(getResources()
                .getString(R.string.settings_tile_image_policy_desc));
        policyRow.imageIcon.setImageResource(R.drawable.ic_lock_key);

        policyRow.layoutTile.setOnClickListener(new SettingsClickListener(this, 4));

        SettingRowBinding versionRow = binding.settingsVersion;
        versionRow.textTitle.setText(getResources().getString(R.string.settings_tile_text_version_title));
        versionRow.textTitle.setContentDescription(getResources().getString(R.string.settings_tile_image_version_desc));
        // The version value is a fixed string set here; nothing in this class reads it from the
        // package.
        versionRow.textValue.setText("1.0.0");
        versionRow.imageIcon.setImageResource(R.drawable.ic_android_logo);

        // The trailing icon is swapped for the value text so the version string is visible.
        versionRow.imageTralingIcon.setVisibility(View.GONE);
        versionRow.textValue.setVisibility(View.VISIBLE);

        versionRow.layoutTile.setOnClickListener(new SettingsClickListener(this, 2));

        // All six rows, in screen order from top to bottom, are passed with the back button to a
        // single settingsState observer.
        List<SettingRowBinding> rows = CollectionsKt.listOf(new SettingRowBinding[]{
                binding.settingsNotification,
                binding.settingsVibration,
                binding.settingsRateUs,
                binding.settingsMoreApps,
                binding.settingsPolicy,
                binding.settingsVersion
        });

        List<Button> buttons = CollectionsKt.listOf(binding.buttonBack);

        getViewModel().settingsState.observe(
                getViewLifecycleOwner(),
                new ObserverWrapper(3, new ControlStateLambda(rows, 5, buttons))
        );
        binding.buttonBack.setOnClickListener(new SettingsClickListener(this, 0));

        // Logs the mobile country code from the current configuration at debug level through
        // Timber.
        StringBuilder sb = new StringBuilder();
        sb.append("mcc: ");
        sb.append(getResources().getConfiguration().mcc);
        Timber.Forest.d(sb.toString());
    }

    public final SettingsViewModel getViewModel() {
        // The first call triggers the lazy chain set up in the constructor and obtains the
        // instance from the view model store. Later calls return that same instance.
        return (SettingsViewModel) viewModelLazy.getValue();
    }

    public final void initializeComponentContext() {
        // Guarded so that the wrapper and the flag are computed only on the first call after
        // attachment.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unlocked check avoids synchronizing once the manager exists,
        // and the second check inside the lock stops two threads from both creating one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the default one; SettingsViewModel has no no-argument
        // constructor and needs a repository.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        FragmentContextWrapper context;
        // Returns null only while the fragment has no host context and the fix is enabled.
        // Otherwise it returns the lazily built wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            context = null;
        } else {
            initializeComponentContext();
            context = componentContext;
        }
        return context;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper context = componentContext;
        // Throws IllegalStateException when a wrapper built earlier belongs to a different
        // activity than the one now attaching.
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        // AndroidX's onAttach(Context) calls this overload when the host has an activity. That
        // call runs the lookup first, and the flag then skips it in the Context overload.
        if (!injected) {
            injected = true;
            // No members to inject; only the component's type is checked.
            ((SettingsFragmentInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((SettingsFragmentInjector) generatedComponent()).getClass();
        }
    }

}
