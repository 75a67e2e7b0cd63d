/*
 * Static helpers for the home screen. Two of them build a store link from the app's package name
 * and start an activity with it, one logs a named event through the analytics instance held in
 * GameConstants, and one plays a scale-and-slide entrance animation. The class has no state and
 * cannot be instantiated.
 */
package helpers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import constants.GameConstants;

/**
 * Helpers behind the home buttons: the store listing, sharing, click events and the entrance
 * animation.
 */
public final class Utils {
    /**
     * A prefix only; every caller appends the package name to form the full listing link.
     */
    private static final String STORE_WEB_URL = "https://play.google.com/store/apps/details?id=";

    private Utils() {
    }

    // Opens this app's store listing.
    public static void rateApp(Context context) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_WEB_URL + context.getPackageName())));
    }

    // Offers the store link through the system share sheet.
    public static void shareApp(Context context) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, STORE_WEB_URL + context.getPackageName());
        // A null title lets the system choose the chooser's heading.
        context.startActivity(Intent.createChooser(shareIntent, null));
    }

    // Logs a click as an analytics event.
    public static void firebaseEventLogger(String name) {
        GameConstants.analytics.logEvent(name, new Bundle());
    }

    /**
     * Moves the view in from the given scale and vertical offset. A set bit of
     * defaultsMask leaves that argument at its default, as in a Kotlin $default call: 4 scaleX
     * and 8 scaleY (default 1), 32 translationY (default 0), 128 startDelay (default 0).
     */
    public static void animateIn(View view, float fromScaleX, float fromScaleY, float fromTranslationY,
            long startDelay, int defaultsMask) {
        // Example: defaultsMask 132 (4 + 128) starts scaleX at 1 and ignores fromScaleX and
        // startDelay, so only scaleY and translationY animate, with no delay.
        view.setScaleX((defaultsMask & 4) != 0 ? 1.0f : fromScaleX);
        view.setScaleY((defaultsMask & 8) != 0 ? 1.0f : fromScaleY);
        view.setTranslationY((defaultsMask & 32) != 0 ? 0.0f : fromTranslationY);
        // Every run ends at scale 1 and translation 0 after 500 ms, whatever the start values.
        view.animate().scaleX(1.0f).scaleY(1.0f).translationY(0.0f)
                .setStartDelay((defaultsMask & 128) != 0 ? 0L : startDelay)
                .setDuration(500L)
                .start();
    }
}
