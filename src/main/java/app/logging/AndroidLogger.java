/*
 * Forwards each level to the matching android.util.Log method under the caller's tag, and passes
 * logLevel to the LogWriter base.
 */
package app.logging;

import android.util.Log;

import core.LogWriter;

public final class AndroidLogger extends LogWriter {
    public AndroidLogger(LogLevel logLevel) {
        super(logLevel);
    }

    @Override
    public final String format(String message) {
        return message;
    }

    @Override
    public final void debug(String tag, String message) {
        Log.d(tag, message);
    }

    @Override
    public final void error(String tag, String message) {
        Log.e(tag, message);
    }

    @Override
    public final void info(String tag, String message) {
        Log.i(tag, message);
    }

    @Override
    public final void warn(String tag, String message) {
        Log.w(tag, message);
    }
}
