/*
 * A non-final holder of one view, open for subclasses to extend.
 */
package ui.card;

import android.view.View;

/**
 * A target whose view fades in and out.
 */
public class FadeTarget {
    public final View view;

    public FadeTarget(View view) {
        this.view = view;
    }
}
