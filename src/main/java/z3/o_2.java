package z3;

import android.view.View;

/**
 * A target whose view d fades in and out.
 */
public class o_2 {
    public final View d;

    public o_2(View d) {
        this.d = d;
    }
}
