/*
 * Holds the views of the dice result list: the root ConstraintLayout, the total and win texts, the
 * heading and total cards, and the RecyclerView of result rows. It has no bind method; the caller
 * passes every view to the constructor and reads them back through the public final fields.
 */
package listbinding;

import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of view_dice_result_list.
 */
public final class DiceResultListBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView textTotal;
    public final TextView textWin;
    public final CardView viewHeading;
    public final RecyclerView viewResultList;
    public final CardView viewTotal;

    public DiceResultListBinding(ConstraintLayout root, TextView textTotal, TextView textWin, CardView viewHeading,
            RecyclerView viewResultList, CardView viewTotal) {
        this.root = root;
        this.textTotal = textTotal;
        this.textWin = textWin;
        this.viewHeading = viewHeading;
        this.viewResultList = viewResultList;
        this.viewTotal = viewTotal;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
