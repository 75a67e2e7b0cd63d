/*
 * Tests the settings screen, reached from home's Settings button. start() builds a fresh harness,
 * taps Settings and waits for the settings destination with its loading view hidden, so the rows
 * are populated before any test reads them. Tests check each row's title and icon resource, the
 * intents rows start, and the vibration switch. The switch is checked both in the settings_table
 * rows, read through the app's Room database, and in the haptic feedback flag it sets on home and
 * game buttons. open() and vibrationRows() are the shared helpers for reading intents and stored
 * switch values.
 */
package com.lansarix.ts.jhandimunda.game.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import app.di.SingletonComponentImpl;

import com.lansarix.ts.jhandimunda.game.play.database.OriginDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowApplication;

/** The settings screen, reached from home's Settings button. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Package id used to build the expected store and notification-settings intents.
     */
    private static final String PACKAGE = "com.lansarix.ts.jhandimunda.game.play";
    private AppHarness h;

    @Before
    public void start() throws Exception {
        h = new AppHarness(true);
        h.idleUntil(() -> h.view(R.id.button_settings).isShown());
        h.tap(h.view(R.id.button_settings));
        // Both conditions are needed: the destination changes before the settings rows finish
        // loading.
        h.idleUntil(() -> h.destination() == R.id.settingsFragment && !h.view(R.id.view_loading).isShown());
    }

    @After
    public void stop() throws Exception {
        h.close();
    }

    @Test
    public void sixRowsShowTheirTitlesIconsAndTheVersion() {
        // Each row holds a tile id, its title string and its icon drawable. The Robolectric
        // drawable shadow's getCreatedFromResId proves which resource the icon was loaded from.
        int[][] rows = {
                {R.id.settings_notification, R.string.settings_tile_text_notification_title, R.drawable.ic_bell_ringing},
                {R.id.settings_vibration, R.string.settings_tile_text_haptic_feedback_title, R.drawable.ic_vibrate},
                {R.id.settings_rate_us, R.string.settings_tile_text_rate_us_title, R.drawable.ic_star_half},
                {R.id.settings_more_apps, R.string.settings_tile_text_more_apps_title, R.drawable.ic_google_play_logo},
                {R.id.settings_policy, R.string.settings_tile_text_policy_title, R.drawable.ic_lock_key},
                {R.id.settings_version, R.string.settings_tile_text_version_title, R.drawable.ic_android_logo},
        };
        for (int[] row : rows) {
            View tile = h.view(row[0]);
            assertTrue(tile.isShown());
            assertEquals(h.activity.getString(row[1]), ((TextView) tile.findViewById(R.id.text_title)).getText().toString());
            ImageView icon = tile.findViewById(R.id.image_icon);
            assertEquals(row[2], shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
        TextView version = h.view(R.id.settings_version).findViewById(R.id.text_value);
        assertTrue(version.isShown());
        // The version tile shows "1.0.0" as its value; the vibration tile is the only one whose
        // trailing switch is asserted visible.
        assertEquals("1.0.0", version.getText().toString());
        assertTrue(h.view(R.id.settings_vibration).findViewById(R.id.switch_traling).isShown());
    }

    @Test
    public void rowsOpenTheirIntentsAndBackGoesHome() {
        // Rate-us and policy both open the app's store listing and more-apps opens the developer
        // page; notification opens the system app-notification settings with the package as an
        // extra. The version row starts nothing, so open() returns null for it.
        Intent rate = open(R.id.settings_rate_us);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + PACKAGE, rate.getDataString());
        Intent more = open(R.id.settings_more_apps);
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertEquals("https://play.google.com/store/apps/developer?id=Lansarix", more.getDataString());
        Intent policy = open(R.id.settings_policy);
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + PACKAGE, policy.getDataString());
        Intent notification = open(R.id.settings_notification);
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, notification.getAction());
        assertEquals(PACKAGE, notification.getStringExtra(Settings.EXTRA_APP_PACKAGE));
        assertNull(open(R.id.settings_version));

        h.tap(h.view(R.id.button_back));
        assertEquals(R.id.homeFragment, h.destination());
    }

    /** The switch's state is saved: it stands after the activity is created anew, and switching back replaces the one row. */
    @Test
    public void vibrationSwitchIsSavedInTheSettingsTable() {
        // The tap goes to the tile's layout, not the switch, and toggles the switch. The stored
        // value "1" means exactly one row, set to on.
        h.tap(h.view(R.id.settings_vibration).findViewById(R.id.layout_tile));
        h.idleUntil(() -> vibrationRows().equals("1"));
        assertEquals("1", vibrationRows());

        // Recreating the activity rebuilds the screen; the switch still being checked shows the
        // value is restored from storage.
        h.recreate();
        assertTrue(((SwitchCompat) h.view(R.id.settings_vibration).findViewById(R.id.switch_traling)).isChecked());

        h.tap(h.view(R.id.settings_vibration).findViewById(R.id.layout_tile));
        // Turning the switch back off must still leave a single row: "0". An appended row would
        // give "10" instead.
        h.idleUntil(() -> vibrationRows().equals("0"));
        assertEquals("0", vibrationRows());
        assertFalse(((SwitchCompat) h.view(R.id.settings_vibration).findViewById(R.id.switch_traling)).isChecked());
    }

    @Test
    public void vibrationSwitchSetsHapticFeedbackOnHomeAndGameControls() {
        // With vibration off, the home button and the game's roll button have haptic feedback
        // disabled.
        h.tap(h.view(R.id.button_back));
        assertFalse(h.view(R.id.button_play).isHapticFeedbackEnabled());
        h.tap(h.view(R.id.button_play));
        assertEquals(R.id.gameFragment, h.destination());
        assertFalse(h.view(R.id.button_roll_dice).isHapticFeedbackEnabled());
        h.tap(h.view(R.id.button_back));

        // Turning vibration on in settings and going back must enable feedback on all five home
        // buttons and both game controls. idleUntil is needed because the setting reaches the
        // views asynchronously.
        h.tap(h.view(R.id.button_settings));
        h.tap(h.view(R.id.settings_vibration).findViewById(R.id.layout_tile));
        h.tap(h.view(R.id.button_back));
        h.idleUntil(() -> h.view(R.id.button_play).isHapticFeedbackEnabled());
        for (int id : new int[] {R.id.button_play, R.id.button_rewards, R.id.button_settings, R.id.button_rate_us, R.id.button_privacy}) {
            assertTrue(h.view(id).isHapticFeedbackEnabled());
        }
        h.tap(h.view(R.id.button_play));
        h.idleUntil(() -> h.view(R.id.button_roll_dice).isHapticFeedbackEnabled());
        assertTrue(h.view(R.id.button_roll_dice).isHapticFeedbackEnabled());
        assertTrue(h.view(R.id.button_coin_amount).isHapticFeedbackEnabled());
    }

    /** Taps the row and returns the intent it started, or null. */
    private Intent open(int row) {
        ShadowApplication app = shadowOf(h.activity.getApplication());
        // Drains intents left from earlier taps, so the read after the tap returns only the intent
        // this row started, or null.
        while (app.getNextStartedActivity() != null) { }
        h.tap(h.view(row).findViewById(R.id.layout_tile));
        return app.getNextStartedActivity();
    }

    /** The settings table's vibration values, one digit per row. */
    private String vibrationRows() {
        OriginDatabase db = (OriginDatabase) ((SingletonComponentImpl) ((MainApplication) h.activity.getApplication()).generatedComponent())
                .getDatabaseProvider().get();
        StringBuilder rows = new StringBuilder();
        // Appends each row's value in cursor order, one digit per row; "" means the table is
        // empty.
        try (Cursor c = db.getOpenHelper().getReadableDatabase().query("SELECT button_click_vibration FROM settings_table")) {
            while (c.moveToNext()) {
                rows.append(c.getInt(0));
            }
        }
        return rows.toString();
    }
}
