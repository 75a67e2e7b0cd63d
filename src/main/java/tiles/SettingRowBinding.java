/*
 * Holds the views of one settings row: a FrameLayout root and six children, among them the
 * trailing switch. bind looks all six ids up in one loop and builds the holder from the results.
 * The class does not implement ViewBinding, so callers reach the root through the root field.
 */
package tiles;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBindings;

import com.lansarix.ts.jhandimunda.game.play.R;

// View binding for one settings row (item_setting_row)
public final class SettingRowBinding {
    public final FrameLayout root;
    public final ImageView imageIcon;
    public final ImageView imageTralingIcon;
    public final LinearLayout layoutTile;
    public final SwitchCompat switchTraling;
    public final TextView textTitle;
    public final TextView textValue;

    public SettingRowBinding(FrameLayout root, ImageView imageIcon, ImageView imageTralingIcon, LinearLayout layoutTile,
            SwitchCompat switchTraling, TextView textTitle, TextView textValue) {
        this.root = root;
        this.imageIcon = imageIcon;
        this.imageTralingIcon = imageTralingIcon;
        this.layoutTile = layoutTile;
        this.switchTraling = switchTraling;
        this.textTitle = textTitle;
        this.textValue = textValue;
    }

    public static SettingRowBinding bind(View rootView) {
        // The order of ids is the order of the casts below: views[i] is cast to the type of the
        // i-th id, so a change to one list needs the same change to the other.
        int[] ids = {R.id.image_icon, R.id.image_traling_icon, R.id.layout_tile, R.id.switch_traling, R.id.text_title, R.id.text_value};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                // The first id with no matching child ends the loop with a NullPointerException
                // naming it, and later ids are not looked up.
                throw new NullPointerException("Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        return new SettingRowBinding((FrameLayout) rootView, (ImageView) views[0], (ImageView) views[1],
                (LinearLayout) views[2], (SwitchCompat) views[3], (TextView) views[4], (TextView) views[5]);
    }
}
