/*
 * Static lookup tables and one analytics instance shared across the game screens. The two lists
 * are unmodifiable and indexed the same way, so position i of each refers to the same number. The
 * analytics instance is fetched when this class is first loaded.
 */
package constants;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;
import com.lansarix.ts.jhandimunda.game.play.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Values shared by the game screens. Index 0..5 is the symbol (or die face) number.
 */
public final class GameConstants {
    /** Card image of each symbol. */
    public static final List<Integer> symbolImages = Collections.unmodifiableList(Arrays.asList(
            R.drawable.symbol_1, R.drawable.symbol_2, R.drawable.symbol_3,
            R.drawable.symbol_4, R.drawable.symbol_5, R.drawable.symbol_6));
    /** Image of each die face. */
    public static final List<Integer> diceFaces = Collections.unmodifiableList(Arrays.asList(
            R.drawable.dice_face_1, R.drawable.dice_face_2, R.drawable.dice_face_3,
            R.drawable.dice_face_4, R.drawable.dice_face_5, R.drawable.dice_face_6));
    /** The app's analytics instance (the one MainActivity takes). */
    public static final FirebaseAnalytics analytics = AnalyticsKt.getAnalytics(Firebase.INSTANCE);

    /**
     * The private constructor stops anyone from making instances of this holder.
     */
    private GameConstants() {
    }
}
