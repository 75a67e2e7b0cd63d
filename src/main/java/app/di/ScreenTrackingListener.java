/*
 * Sends a Firebase Analytics screen_view event each time navigation changes destination. The event
 * uses the destination label as both the screen name and the screen class.
 */
package app.di;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.lansarix.ts.jhandimunda.game.play.MainActivity;

import navigation.DestinationChangedListener;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import kotlin.jvm.internal.Intrinsics;

public final class ScreenTrackingListener implements DestinationChangedListener {
    public final MainActivity mainActivity;

    public ScreenTrackingListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onDestinationChanged(NavController controller, NavDestination destination) {
        MainActivity activity = this.mainActivity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(controller, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(destination, "destination");
        Bundle params = new Bundle();
        // The label is cast to String. A null label is stored as a null value.
        params.putString("screen_name", (String) destination.getLabel());
        params.putString("screen_class", (String) destination.getLabel());
        FirebaseAnalytics analytics = activity.analytics;
        // The activity's analytics field must be set before the first navigation.
        if (analytics != null) {
            analytics.logEvent("screen_view", params);
        } else {
            // Throws Kotlin's UninitializedPropertyAccessException for analytics. The throw below
            // it is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("analytics");
            throw null;
        }
    }
}
