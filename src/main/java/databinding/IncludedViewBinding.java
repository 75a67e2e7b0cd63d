/*
 * Holds the root ConstraintLayout of a one-button include and its button. bind finds the child
 * with id button_retry under the given root and builds the holder, and getRoot returns that root
 * so the caller can attach it.
 */
package databinding;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansarix.ts.jhandimunda.game.play.R;

/**
 * Binding of a one-button include: view_no_internet (button_retry) and view_app_update (button_update).
 */
public final class IncludedViewBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final Button button;

    public IncludedViewBinding(ConstraintLayout root, Button button, int kind) {
        this.root = root;
        this.button = button;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * rootView must be a ConstraintLayout, or the cast in the return throws ClassCastException.
     */
    public static IncludedViewBinding bind(View rootView) {
        Button buttonRetry = ViewBindings.findChildViewById(rootView, R.id.button_retry);
        if (buttonRetry == null) {
            // getResourceName turns the numeric id into its full resource name, so the error names
            // the view that was not found.
            String missingId = rootView.getResources().getResourceName(R.id.button_retry);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new IncludedViewBinding((ConstraintLayout) rootView, buttonRetry, 0);
    }
}
