package app.logging;

import android.util.Log;

import core.LogWriter;

/**
 * Writes each log line to Android's Log under the given tag. The level is handed to the LogWriter
 * base.
 */
public final class AndroidLogger extends LogWriter {
    public AndroidLogger(LogLevel logLevel) {
        super(logLevel);
    }

    @Override
    public final String format(String str) {
        return str;
    }

    @Override
    public final void debug(String str, String str2) {
        Log.d(str, str2);
    }

    @Override
    public final void error(String str, String str2) {
        Log.e(str, str2);
    }

    @Override
    public final void info(String str, String str2) {
        Log.i(str, str2);
    }

    @Override
    public final void warn(String str, String str2) {
        Log.w(str, str2);
    }
}
