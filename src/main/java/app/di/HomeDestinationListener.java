/*
 * Logs a debug line through Timber whenever navigation reaches the graph's start destination.
 * Other destinations are ignored.
 */
package app.di;

import com.lansarix.ts.jhandimunda.game.play.MainActivity;

import navigation.DestinationChangedListener;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class HomeDestinationListener implements DestinationChangedListener {

    @Override
    public final void onDestinationChanged(NavController controller, NavDestination destination) {
        // Either null argument throws before the ids are compared.
        Intrinsics.checkNotNullParameter(controller, "controller");
        Intrinsics.checkNotNullParameter(destination, "destination");

        if (destination.getId() == controller.getGraph().getStartDestinationId()) {
            Timber.Forest.d("Home Destination");
        }
    }

}
