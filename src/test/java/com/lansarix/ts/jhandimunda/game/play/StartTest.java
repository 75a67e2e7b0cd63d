/*
 * Starts MainActivity under Robolectric and checks three things: the application class is
 * MainApplication, the navigation host's current destination is the home fragment, and the
 * analytics stub recorded a screen_view for HomeFragment.
 */
package com.lansarix.ts.jhandimunda.game.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.navigation.fragment.NavHostFragment;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void startShowsHomeAndSendsScreenView() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(activity.getApplication() instanceof MainApplication);

        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment);
        assertEquals(R.id.homeFragment, host.getNavController().getCurrentDestination().getId());

        // One matching event is enough, and the order and number of logged events are not checked.
        // A missing screen_name gives null, which the constant-first equals treats as no match.
        boolean homeTracked = false;
        for (FirebaseAnalytics.LoggedEvent event : FirebaseAnalytics.getInstance(activity).getLoggedEvents()) {
            homeTracked |= event.name.equals("screen_view")
                    && "HomeFragment".equals(event.params.getString("screen_name"));
        }
        assertTrue(homeTracked);
    }
}
