/*
 * Holds the views of one symbol card: the root LinearLayout, its button, background, count text
 * and symbol image. bind looks the four children up one after another under a given root and
 * returns the holder only when all four exist; getRoot gives the caller the root.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansarix.ts.jhandimunda.game.play.R;

/**
 * Binding of view_symbol_card.
 */
public final class SymbolCardBinding implements ViewBinding {
    public final LinearLayout root;
    public final Button button;
    public final LinearLayout cardBackground;
    public final TextView cardCountText;
    public final ImageView imageSymbol;

    public SymbolCardBinding(LinearLayout root, Button button, LinearLayout cardBackground, TextView cardCountText, ImageView imageSymbol) {
        this.root = root;
        this.button = button;
        this.cardBackground = cardBackground;
        this.cardCountText = cardCountText;
        this.imageSymbol = imageSymbol;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static SymbolCardBinding bind(View rootView) {
        // id always holds the id being looked up, so when a lookup fails and control falls out of
        // the nested ifs, the throw below names that view. Example: with button and
        // card_background found but card_count_text missing, id is R.id.card_count_text at the
        // throw.
        int id = R.id.button;
        Button button = ViewBindings.findChildViewById(rootView, id);
        if (button != null) {
            id = R.id.card_background;
            LinearLayout cardBackground = ViewBindings.findChildViewById(rootView, id);
            if (cardBackground != null) {
                id = R.id.card_count_text;
                TextView cardCountText = ViewBindings.findChildViewById(rootView, id);
                if (cardCountText != null) {
                    id = R.id.image_symbol;
                    ImageView imageSymbol = ViewBindings.findChildViewById(rootView, id);
                    if (imageSymbol != null) {
                        // rootView must itself be a LinearLayout, or this cast throws
                        // ClassCastException.
                        return new SymbolCardBinding((LinearLayout) rootView, button, cardBackground, cardCountText, imageSymbol);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
