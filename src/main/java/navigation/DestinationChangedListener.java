/*
 * Adapts the three-argument navigation callback to a two-argument one: the default method drops
 * the arguments and forwards controller and destination, which leaves the two-argument method as
 * the only abstract one, so a lambda can implement it.
 */
package navigation;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

/**
 * A navigation listener that needs only the controller and the new destination; the arguments are
 * not passed on.
 */
public interface DestinationChangedListener extends NavController.OnDestinationChangedListener {
    void onDestinationChanged(NavController controller, NavDestination destination);

    @Override
    default void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        onDestinationChanged(controller, destination);
    }
}
