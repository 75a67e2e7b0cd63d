package d3;

import com.lansarix.ts.jhandimunda.game.play.R;

/**
 * The CardView attributes, as a styleable array.
 */
public final class a_2 {
    public static final int[] c = R.styleable.CardView;

    private a_2() {
    }
}
