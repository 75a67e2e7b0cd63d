/*
 * A class that cannot be instantiated, with one static hook, init, that returns at once.
 */
package startup;

/**
 * Startup work the home screen runs before it inflates its layout. Everything the app needs is
 * already set up by MainApplication and MainActivity, so there is nothing left to do here.
 */
public final class AppInit {
    private AppInit() {
    }

    public static void init() {
    }
}
