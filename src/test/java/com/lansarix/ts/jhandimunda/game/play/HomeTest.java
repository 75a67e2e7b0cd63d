/*
 * Drives the home screen through AppHarness, built online or offline, and reads which of the
 * loading, content, no-internet and update views is visible through status(). Each test waits with
 * idleUntil for the expected status before acting, because the connectivity check and the realtime
 * config arrive asynchronously and an early assert would still see loading. The update test points
 * the "firebase.database.file" property at an edited copy of the bundled JSON before the harness
 * is built, and dropDataFile clears it after every test so the edit never reaches another test in
 * the same JVM.
 */
package com.lansarix.ts.jhandimunda.game.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lansarix.ts.jhandimunda.game.play.viewmodels.UiState;

import com.lansarix.ts.jhandimunda.game.play.models.AdConfig;
import com.lansarix.ts.jhandimunda.game.play.models.AppConfig;
import com.lansarix.ts.jhandimunda.game.play.modules.home.HomeFragment;
import com.lansarix.ts.jhandimunda.game.play.viewmodels.RealtimeDbViewModel;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Home: status views, navigation, outside actions, exit dialog. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * JUnit creates a fresh directory for each test and deletes it afterwards; it holds the edited
     * database file.
     */
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    @After
    public void dropDataFile() {
        System.clearProperty("firebase.database.file");
    }

    private static boolean shown(AppHarness h, int id) {
        return h.view(id).getVisibility() == View.VISIBLE;
    }

    /** Which of the four home views is showing, e.g. "content". */
    private static String status(AppHarness h) {
        // Names are appended in a fixed order and separated by spaces, so two visible views give
        // "loading content" and none gives "". An exact equals("content") therefore also proves
        // the other three views are hidden.
        String s = "";
        if (shown(h, R.id.view_loading)) s += "loading ";
        if (shown(h, R.id.view_home_content)) s += "content ";
        if (shown(h, R.id.view_no_internet)) s += "noInternet ";
        if (shown(h, R.id.view_app_update)) s += "update ";
        return s.trim();
    }

    /**
     * The one expected target of the update button, the rate-us button and the share text.
     */
    private static final String STORE_LISTING =
            "https://play.google.com/store/apps/details?id=com.lansarix.ts.jhandimunda.game.play";

    @Test
    public void onlineHomeShowsContentWithDefaultPlayerBalance() throws Exception {
        try (AppHarness h = new AppHarness(true)) {
            // The connection check and the config load finish after the first frame, so the status
            // is polled until it settles.
            h.idleUntil(() -> status(h).equals("content"));
            assertEquals("content", status(h));
            // 8000 is the balance shown for a fresh player, since nothing in this test writes
            // player data first.
            assertEquals("8000", ((TextView) h.view(R.id.text_coin)).getText().toString());
        }
    }

    @Test
    public void offlineShowsNoInternetAndRetryChecksAgain() throws Exception {
        // The harness starts offline, so the first check ends on the no-internet view.
        try (AppHarness h = new AppHarness(false)) {
            h.idleUntil(() -> status(h).equals("noInternet"));
            assertEquals("noInternet", status(h));

            // The network is restored before the retry tap, and the next assert runs with no
            // idling: the tap itself must switch home back to loading.
            h.goOnline();
            h.view(R.id.button_retry).performClick();
            assertEquals("loading", status(h));
            h.idleUntil(() -> status(h).equals("content"));
            assertEquals("content", status(h));
            assertEquals("8000", ((TextView) h.view(R.id.text_coin)).getText().toString());
        }
    }

    @Test
    public void newerVersionShowsUpdateViewWhoseButtonOpensStoreListing() throws Exception {
        // Raises version_count from 1 to 2 in a copy of the bundled JSON; the regex allows
        // whitespace around the colon. If the pattern were absent, replaceFirst would leave the
        // text unchanged and the wait for "update" would never succeed.
        String json = new String(getClass().getResourceAsStream("/firebase-database.json").readAllBytes(),
                StandardCharsets.UTF_8).replaceFirst("\"version_count\"\\s*:\\s*1", "\"version_count\": 2");
        File file = temp.newFile("firebase-database.json");
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
        // Set before the harness is built, so the app reads the edited file when it starts.
        System.setProperty("firebase.database.file", file.getPath());

        try (AppHarness h = new AppHarness(true)) {
            h.idleUntil(() -> status(h).equals("update"));
            assertEquals("update", status(h));
            h.tap(h.view(R.id.button_update));
            // Robolectric's shadow application records started intents instead of launching them;
            // this reads the one the update tap produced.
            Intent intent = shadowOf(h.activity.getApplication()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(STORE_LISTING, intent.getDataString());
        }
    }

    /** HomeLoadingObserver's order: an error beats loading, and loading beats the version result. */
    @Test
    public void realtimeErrorAndLoadingOverrideTheVersionResult() throws Exception {
        // Each UiState below is (AppConfig version, AdConfig, items, loading, error), fed straight
        // into the view model. Loading true with error "" shows loading although version 2 alone
        // would show update; loading true with error "x" shows no-internet; loading false, version
        // 1 and error "x" still shows no-internet rather than content.
        try (AppHarness h = new AppHarness(true)) {
            h.idleUntil(() -> status(h).equals("content"));
            // HomeFragment holds the view model in a lazy holder; getValue() returns the instance
            // home already observes.
            RealtimeDbViewModel realtime =
                    (RealtimeDbViewModel) ((HomeFragment) h.fragment()).realtimeDbViewModel.getValue();

            realtime.uiState.setValue(new UiState(new AppConfig(2), new AdConfig(), Collections.emptyMap(), true, ""));
            assertEquals("loading", status(h));
            realtime.uiState.setValue(new UiState(new AppConfig(2), new AdConfig(), Collections.emptyMap(), true, "x"));
            assertEquals("noInternet", status(h));
            realtime.uiState.setValue(new UiState(new AppConfig(1), new AdConfig(), Collections.emptyMap(), false, "x"));
            assertEquals("noInternet", status(h));
        }
    }

    @Test
    public void playSettingsAndRewardsOpenTheirScreens() throws Exception {
        // Each row pairs a home button with the navigation destination it should open.
        int[][] buttonToScreen = {
            {R.id.button_play, R.id.gameFragment},
            {R.id.button_settings, R.id.settingsFragment},
            {R.id.button_rewards, R.id.rewardsFragment},
        };
        for (int[] pair : buttonToScreen) {
            // A fresh harness per button makes every tap start from home, not from the screen the
            // previous tap opened.
            try (AppHarness h = new AppHarness(true)) {
                h.idleUntil(() -> status(h).equals("content"));
                h.tap(h.view(pair[0]));
                // The destination's resource name is the assertion message, so a failure names the
                // screen that was expected.
                assertEquals(h.activity.getResources().getResourceEntryName(pair[1]), pair[1], h.destination());
            }
        }
    }

    @Test
    public void rateUsOpensStoreListingAndPrivacyButtonSharesTheApp() throws Exception {
        try (AppHarness h = new AppHarness(true)) {
            h.idleUntil(() -> status(h).equals("content"));

            h.tap(h.view(R.id.button_rate_us));
            Intent rate = shadowOf(h.activity.getApplication()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, rate.getAction());
            assertEquals(STORE_LISTING, rate.getDataString());

            h.tap(h.view(R.id.button_privacy));
            // getNextStartedActivity removes the intent it returns, so the rate-us intent read
            // above is not returned again.
            Intent chooser = shadowOf(h.activity.getApplication()).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            // The privacy button shares instead of opening a page: a chooser wraps an ACTION_SEND
            // plain-text intent whose text is the listing.
            Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, share.getAction());
            assertEquals("text/plain", share.getType());
            assertEquals(STORE_LISTING, share.getStringExtra(Intent.EXTRA_TEXT));
        }
    }

    @Test
    public void backOpensExitDialogNegativeClosesItPositiveFinishes() throws Exception {
        try (AppHarness h = new AppHarness(true)) {
            h.idleUntil(() -> status(h).equals("content"));
            HomeFragment home = (HomeFragment) h.fragment();

            // Back goes through the activity's dispatcher, and home intercepts it: the dialog
            // opens while the destination stays home and the activity keeps running.
            h.activity.getOnBackPressedDispatcher().onBackPressed();
            // Gives the dialog time to appear before isShowing is read.
            h.idle(300);
            assertTrue(home.dialog.isShowing());
            assertEquals(R.id.homeFragment, h.destination());
            assertFalse(h.activity.isFinishing());

            // The negative button only dismisses the dialog. A second back reopens the same dialog
            // instance, and its positive button finishes the activity.
            h.tap(home.dialog.findViewById(R.id.button_negative));
            assertFalse(home.dialog.isShowing());
            assertFalse(h.activity.isFinishing());

            h.activity.getOnBackPressedDispatcher().onBackPressed();
            h.idle(300);
            assertTrue(home.dialog.isShowing());
            h.tap(home.dialog.findViewById(R.id.button_positive));
            assertTrue(h.activity.isFinishing());
        }
    }
}
