/*
 * Checks the ConnectivityViewModel and RealtimeDbViewModel that HomeFragment holds, together with
 * the home views they drive. Connectivity moves from Loading to Available or Unavailable: the
 * network's transport is checked first, then the harness's probe decides reachability. The
 * realtime tests write their own database JSON and point the system property at it before the
 * harness starts, then read UiState or the listener paths registered on the database Repo.
 * dropDataFile clears the property after each test so no edited data reaches the next one.
 */
package com.lansarix.ts.jhandimunda.game.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;

import app.network.ConnectionState;
import com.lansarix.ts.jhandimunda.game.play.viewmodels.UiState;

import com.google.firebase.FirebaseApp;
import com.lansarix.ts.jhandimunda.game.play.modules.home.HomeFragment;
import com.lansarix.ts.jhandimunda.game.play.viewmodels.ConnectivityViewModel;
import com.lansarix.ts.jhandimunda.game.play.viewmodels.RealtimeDbViewModel;

import databasecore.DatabasePath;
import databasecore.Repo;
import dbutil.DatabaseUrlParser;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import realtimedb.DatabaseComponent;

/** Connectivity check and realtime config, on the view models the app builds for home. */
@RunWith(RobolectricTestRunner.class)
public class NetTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    @After
    public void dropDataFile() {
        System.clearProperty("firebase.database.file");
    }

    /**
     * Both helpers call getValue() on HomeFragment's lazy holders and cast the result to the
     * concrete view model.
     */
    private static ConnectivityViewModel connectivity(AppHarness h) {
        return (ConnectivityViewModel) ((HomeFragment) h.fragment()).connectivityViewModel.getValue();
    }

    private static RealtimeDbViewModel realtime(AppHarness h) {
        return (RealtimeDbViewModel) ((HomeFragment) h.fragment()).realtimeDbViewModel.getValue();
    }

    private static boolean shown(AppHarness h, int id) {
        return h.view(id).getVisibility() == View.VISIBLE;
    }

    /**
     * Anything other than Loading counts as settled; the check ends asynchronously, so this serves
     * as an idle condition.
     */
    private static boolean settled(ConnectivityViewModel vm) {
        return vm.connectivityState.getValue() != ConnectionState.Loading;
    }

    @Test
    public void listeningProbeIsAvailableThenClosedProbeMovesHomeToUnavailable() throws Exception {
        try (AppHarness h = new AppHarness(true)) {
            ConnectivityViewModel vm = connectivity(h);
            h.idleUntil(() -> settled(vm));
            assertEquals(ConnectionState.Available, vm.connectivityState.getValue());
            h.idleUntil(() -> shown(h, R.id.view_home_content));
            assertTrue(shown(h, R.id.view_home_content));

            // With the probe closed, the next check cannot reach it. checkConnectivity sets
            // Loading synchronously, and the asserts that follow run before any idling, showing
            // that home hides its content at once.
            h.probe.close();
            vm.checkConnectivity();
            assertEquals(ConnectionState.Loading, vm.connectivityState.getValue());
            assertTrue(shown(h, R.id.view_loading));
            assertFalse(shown(h, R.id.view_home_content));

            // Once the check settles on Unavailable, home swaps the loading view for the
            // no-internet view.
            h.idleUntil(() -> settled(vm));
            assertEquals(ConnectionState.Unavailable, vm.connectivityState.getValue());
            assertTrue(shown(h, R.id.view_no_internet));
            assertFalse(shown(h, R.id.view_loading));
            assertFalse(shown(h, R.id.view_home_content));
        }
    }

    /** Only a Wi-Fi, cellular or Ethernet transport counts: another one is Unavailable before any probe. */
    @Test
    public void networkWithoutInternetTransportIsUnavailableEvenWhenProbeListens() throws Exception {
        try (AppHarness h = new AppHarness(true)) {
            ConnectivityViewModel vm = connectivity(h);
            h.idleUntil(() -> settled(vm));

            ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
            // Gives the active network capabilities whose only transport is Bluetooth. The probe
            // is still listening, so an Unavailable result comes from the transport check alone.
            NetworkCapabilities bluetooth = ShadowNetworkCapabilities.newInstance();
            shadowOf(bluetooth).addTransportType(NetworkCapabilities.TRANSPORT_BLUETOOTH);
            shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), bluetooth);

            vm.checkConnectivity();
            h.idleUntil(() -> settled(vm));
            assertEquals(ConnectionState.Unavailable, vm.connectivityState.getValue());
        }
    }

    @Test
    public void realtimeFlowsBringAppConfigAdConfigAndItemsIntoUiState() throws Exception {
        // The data tree sets version 3, two ad flags held as strings ("true" and "later" are
        // passed through as text) and an items map with one nested entry and one plain string.
        File file = temp.newFile("firebase-database.json");
        Files.write(file.toPath(), ("{\"options\": {\"project_id\": \"net-test\"}, \"data\": {"
                + "\"app_config\": {\"version_count\": 3},"
                + "\"ad_config\": {\"ad_blocked_banner\": \"true\", \"ad_blocked_interstitial\": \"later\"},"
                + "\"items\": {\"alpha\": {\"enable\": 1}, \"beta\": \"b\"}}}").getBytes(StandardCharsets.UTF_8));
        System.setProperty("firebase.database.file", file.getPath());

        try (AppHarness h = new AppHarness(true)) {
            // No wait comes before this read, so the test expects the data to be in UiState
            // already when the harness constructor returns.
            UiState state = realtime(h).uiState.getValue();
            assertEquals(3, state.appInfo.versionCount);
            assertEquals("true", state.adConfig.adBlockedBanner);
            assertEquals("later", state.adConfig.adBlockedInterstitial);
            Map<String, Object> alpha = new HashMap<>();
            // The JSON number 1 is expected back as a Long. Integer 1 and Long 1L are not equal,
            // so the map comparison would fail with an Integer here.
            alpha.put("enable", 1L);
            Map<String, Object> items = new HashMap<>();
            items.put("alpha", alpha);
            items.put("beta", "b");
            assertEquals(items, state.items);
            // Loading false together with an empty error is the settled success state.
            assertFalse(state.loading);
            assertEquals("", state.error);
        }
    }

    /** The value and child listeners stay registered while the view model lives and are removed when it is cleared. */
    @Test
    public void realtimeListenersAreRemovedWhenTheViewModelIsCleared() throws Exception {
        // A data file of its own gives this test a fresh database (no listeners left by other tests' activities).
        File file = temp.newFile("firebase-database.json");
        Files.write(file.toPath(), getClass().getResourceAsStream("/firebase-database.json").readAllBytes());
        System.setProperty("firebase.database.file", file.getPath());

        try (AppHarness h = new AppHarness(true)) {
            // Finds the Repo behind the default database: the DatabaseComponent is taken from the
            // default FirebaseApp, and the repo info comes from the project's default database
            // URL, built from the project id.
            FirebaseApp app = FirebaseApp.getInstance();
            DatabaseComponent component = (DatabaseComponent) app.getComponents().get(DatabaseComponent.class);
            Repo repo = component.getDatabase(DatabaseUrlParser.parse(
                    "https://" + app.getOptions().getProjectId() + "-default-rtdb.firebaseio.com").getRepoInfo()).repo;
            // While the activity is alive, exactly these two paths have listeners; paths() sorts
            // them, so their order here is fixed.
            assertEquals(List.of("/ad_config", "/items"), paths(repo));

            // Driving the activity controller through destroy clears the view model, and after
            // idling the repo must have no registered paths left.
            h.controller.pause().stop().destroy();
            h.idle(300);
            assertEquals(List.of(), paths(repo));
        }
    }

    private static List<String> paths(Repo repo) {
        List<String> paths = new ArrayList<>();
        for (DatabasePath path : repo.registeredPaths()) {
            paths.add(path.toString());
        }
        // A null comparator sorts by natural String order, so the result does not depend on the
        // order in which the repo yields its paths.
        paths.sort(null);
        return paths;
    }
}
