package app.view.animation;

import android.view.View;

import androidx.core.view.ViewCompat;

/**
 * A view's layout direction on every API level.
 */
public final class d0_2 {
    private d0_2() {
    }

    public static int d(View view) {
        return ViewCompat.getLayoutDirection(view);
    }
}
