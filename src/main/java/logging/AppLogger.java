package logging;

import timber.log.Timber;

/**
 * The app's debug logger over Timber. instance, DEFAULT and logger are the same object.
 */
public final class AppLogger {
    public static final AppLogger instance = new AppLogger();
    public static final AppLogger DEFAULT = instance;
    public static final AppLogger logger = instance;

    private AppLogger() {
    }

    public static void appLog(String message) {
        Timber.Forest.d(message);
    }

    public final void log(String message) {
        Timber.Forest.d(message);
    }

    public final void info(String message) {
        Timber.Forest.i(message);
    }

    public final void error(String message) {
        Timber.Forest.e(message);
    }
}
