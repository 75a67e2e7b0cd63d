package app.di;

import com.lansarix.ts.jhandimunda.game.play.MainActivity;

import logging.AppLogger;
import navigation.DestinationChangedListener;
import navigation.NavController;
import navigation.NavDestination;
import util.Intrinsics;

/**
 * Logs when navigation reaches the graph's start destination and ignores every other destination.
 * Both arguments must be non-null.
 */
public final class HomeDestinationListener implements DestinationChangedListener {

    @Override
    public final void onDestinationChanged(NavController controller, NavDestination destination) {
        int i = MainActivity.INITIAL_STATE;
        Intrinsics.checkNotNullParameter(controller, "controller");
        Intrinsics.checkNotNullParameter(destination, "destination");

        if (destination.id == controller.getGraph().startDestinationId) {
            AppLogger.DEFAULT.log("Home Destination");
        }
    }

}
