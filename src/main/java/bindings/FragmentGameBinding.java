/*
 * Holds the views of two different layouts in one class. The public constructor fills the
 * fragment's four fields. bind(View) fills only root and imageView. Code that reads a field must
 * know which form it holds.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.lansarix.ts.jhandimunda.game.play.R;

import databinding.GameBinding;
import databinding.IncludedViewBinding;

/**
 * Binding of fragment_game (built by GameFragment) and, through bind(View), of one rolling die of
 * dialog_dice_rolling (item_dice_rolling: root and imageView). Fields a binding does not have stay null.
 */
public final class FragmentGameBinding implements ViewBinding {
    public final View root;
    public final GameBinding viewGameContent;
    public final CircularProgressIndicator viewLoading;
    public final IncludedViewBinding viewNoInternet;
    public final ImageView imageView;

    /**
     * In this form imageView is always null.
     */
    public FragmentGameBinding(View root, GameBinding viewGameContent, CircularProgressIndicator viewLoading,
            IncludedViewBinding viewNoInternet, int kind) {
        this.root = root;
        this.viewGameContent = viewGameContent;
        this.viewLoading = viewLoading;
        this.viewNoInternet = viewNoInternet;
        this.imageView = null;
    }

    /**
     * Used only by bind, so in this form the three fragment fields are always null.
     */
    private FragmentGameBinding(View root, ImageView imageView) {
        this.root = root;
        this.viewGameContent = null;
        this.viewLoading = null;
        this.viewNoInternet = null;
        this.imageView = imageView;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * findChildViewById searches the descendants of rootView and returns null when none has the
     * id. In that case the exception message carries the id's resource name, so a layout that
     * lacks imageView is named in the failure.
     */
    public static FragmentGameBinding bind(View rootView) {
        ImageView imageView = ViewBindings.findChildViewById(rootView, R.id.imageView);
        if (imageView == null) {
            String missingId = rootView.getResources().getResourceName(R.id.imageView);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new FragmentGameBinding(rootView, imageView);
    }
}
