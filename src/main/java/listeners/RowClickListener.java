/*
 * A click listener that forwards a tap on a settings row to that row's trailing switch.
 */
package listeners;

import android.view.View;

import com.lansarix.ts.jhandimunda.game.play.modules.settings.SettingsFragment;

import tiles.SettingRowBinding;

// A tap on a settings row with a switch (kind 1, the vibration row) flips its switch
public final class RowClickListener implements View.OnClickListener {
    public final SettingsFragment fragment;
    public final SettingRowBinding row;
    public final int kind;

    public RowClickListener(SettingsFragment fragment, SettingRowBinding row, int kind) {
        this.fragment = fragment;
        this.row = row;
        this.kind = kind;
    }

    /**
     * Whatever view was tapped, the effect is the same: the switch's checked state flips, which
     * fires its checked-change listener.
     */
    @Override
    public void onClick(View view) {
        // The switch's own listener saves the new state.
        row.switchTraling.toggle();
    }
}
