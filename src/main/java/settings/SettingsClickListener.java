/*
 * One click listener class serves all settings rows and the back button, choosing its action from
 * kind. Each branch either navigates up or starts an activity from the fragment: a store page, the
 * rate helper in Utils, or the system notification settings.
 */
package settings;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lansarix.ts.jhandimunda.game.play.modules.settings.SettingsFragment;

import helpers.Utils;

// Clicks on the settings screen: 0 back, 1 more apps, 2 version, 3 rate us, 4 policy,
// 5 notification
public final class SettingsClickListener implements View.OnClickListener {
    public static final String MORE_APPS_URL = "https://play.google.com/store/apps/developer?id=Lansarix";
    // The store listing.
    public static final String POLICY_URL = "https://play.google.com/store/apps/details?id=";

    public final SettingsFragment fragment;
    public final int kind;

    public SettingsClickListener(SettingsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // kind 2 does nothing, and any kind above 4, not just 5, opens the notification settings.
        switch (kind) {
            case 0:
                fragment.navController.navigateUp();
                return;
            case 1:
                fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(MORE_APPS_URL)));
                return;
            case 2:
                return;
            case 3:
                // requireContext, used here and in the two branches below, throws
                // IllegalStateException if the fragment is no longer attached when the click
                // arrives.
                Utils.rateApp(fragment.requireContext());
                return;
            case 4:
                fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(POLICY_URL + fragment.requireContext().getPackageName())));
                return;
            default:
                // The app's notification page in the system settings.
                Intent intent = new Intent(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                // EXTRA_APP_PACKAGE tells the settings screen which app's notification page to
                // open.
                intent.putExtra(android.provider.Settings.EXTRA_APP_PACKAGE, fragment.requireContext().getPackageName());
                fragment.startActivity(intent);
        }
    }
}
