/*
 * Binds one die's layout by looking up three required children by id. If any is missing it throws
 * instead of returning a partly filled binding. getRoot returns the FrameLayout root.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansarix.ts.jhandimunda.game.play.R;

/**
 * Binding of view_dice: one die of the result row.
 */
public final class DiceBinding implements ViewBinding {
    public final FrameLayout root;
    public final FrameLayout diceFrame;
    public final ImageView diceImage;
    public final FrameLayout diceShade;

    public DiceBinding(FrameLayout root, FrameLayout diceFrame, ImageView diceImage, FrameLayout diceShade) {
        this.root = root;
        this.diceFrame = diceFrame;
        this.diceImage = diceImage;
        this.diceShade = diceShade;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static DiceBinding bind(View rootView) {
        // id is updated before each lookup, so after a miss it holds the id that failed, and the
        // error names the first view missing.
        int id = R.id.dice_frame;
        FrameLayout diceFrame = ViewBindings.findChildViewById(rootView, id);
        if (diceFrame != null) {
            id = R.id.dice_image;
            ImageView diceImage = ViewBindings.findChildViewById(rootView, id);
            if (diceImage != null) {
                id = R.id.dice_shade;
                FrameLayout diceShade = ViewBindings.findChildViewById(rootView, id);
                if (diceShade != null) {
                    // The cast assumes the layout's root is a FrameLayout; otherwise it throws
                    // ClassCastException.
                    return new DiceBinding((FrameLayout) rootView, diceFrame, diceImage, diceShade);
                }
            }
        }
        // Reached only when one of the three lookups returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
