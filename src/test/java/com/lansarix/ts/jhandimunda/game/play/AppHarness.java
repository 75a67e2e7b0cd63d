/*
 * A test fixture that starts the app under Robolectric and drives it in small steps. The
 * constructor fixes the probe port and system properties before building MainActivity. Later calls
 * advance the main looper, read the current screen from the navigation host and click views, and
 * close releases the port.
 */
package com.lansarix.ts.jhandimunda.game.play;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the app as a user does (MainApplication, then MainActivity) with the connectivity probe
 * pointed at this machine: online, a socket listens there; offline, nothing does.
 */
final class AppHarness implements AutoCloseable {
    ServerSocket probe;
    final int port;
    final ActivityController<MainActivity> controller;
    MainActivity activity;

    AppHarness(boolean online) throws IOException {
        // Port 0 lets the system pick a free loopback port; it is kept so goOnline can bind the
        // same port again.
        probe = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        port = probe.getLocalPort();
        System.setProperty("connectivity.probe.host", "127.0.0.1");
        System.setProperty("connectivity.probe.port", String.valueOf(port));
        if (!online) {
            // Closed after the port is known: the properties still point at it, but connections
            // are refused until goOnline.
            probe.close();
        }
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle(3000);
    }

    /** Lets the app's main-thread work and delays run for about this long. */
    void idle(long millis) {
        // Each step advances the main looper by 100 ms of clock time, then sleeps 5 ms of real
        // time so background threads can progress. Example: idle(3000) runs 30 steps, which is 3 s
        // of looper time and about 150 ms of real sleep.
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Idles until the condition holds: the connectivity probe answers from an IO thread (at most ~10 s). */
    void idleUntil(java.util.function.BooleanSupplier done) {
        // Each pass is one idle(100) step; after 2000 passes the loop stops even if done is still
        // false, and no failure is raised here.
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            idle(100);
        }
    }

    /** Starts listening on the probe's port, as when the network comes back. */
    void goOnline() throws IOException {
        probe = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
    }

    /** Creates the activity anew, as after a configuration change. */
    void recreate() {
        controller.recreate();
        activity = controller.get();
        idle(3000);
    }

    Fragment fragment() {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment);
        // The primary navigation fragment is the screen the nav host currently shows.
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    int destination() {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment);
        return host.getNavController().getCurrentDestination().getId();
    }

    <T extends View> T view(int id) {
        return fragment().requireView().findViewById(id);
    }

    void tap(View view) {
        view.performClick();
        idle(1500);
    }

    @Override
    public void close() throws IOException {
        // In offline mode the socket may already be closed; a second close has no effect.
        probe.close();
    }
}
