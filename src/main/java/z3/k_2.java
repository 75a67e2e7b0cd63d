package z3;

import android.view.View;

/**
 * The fading target of the other kind of CheckAnimationListener.
 */
public class k_2 extends o_2 {
    public k_2(View d) {
        super(d);
    }
}
