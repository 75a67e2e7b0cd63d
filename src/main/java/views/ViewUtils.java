package views;

import android.view.View;

import androidx.viewbinding.ViewBindings;

// View lookup used by the rewards screen binding
public final class ViewUtils {
    private ViewUtils() {
    }

    public static View findChildView(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
