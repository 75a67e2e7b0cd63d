/*
 * Wraps one animation helper. @JvmOverloads generates an overload for each trailing default, so
 * Java callers can pass only the view or a leading subset of arguments.
 */
package app.util

import android.view.View
import helpers.Utils

object AppUtils {
    // Entry animation of a view: from the given scale and vertical offset to its resting place.
    @JvmStatic
    @JvmOverloads
    fun animateView(
        view: View,
        fromScaleX: Float = 1f,
        fromScaleY: Float = 1f,
        fromTranslationY: Float = 0f,
        startDelay: Long = 0L
    ) {
        Utils.animateIn(view, fromScaleX, fromScaleY, fromTranslationY, startDelay, 0)
    }
}
