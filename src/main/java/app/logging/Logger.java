package app.logging;

import core.LogWriter;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Binds a LogWriter to a fixed tag and an optional prefix. Every write is stamped with the current
 * wall-clock time in milliseconds.
 */
public final class Logger {
    public final String prefix;
    public final LogWriter sink;
    public final String tag;

    public Logger(LogWriter sink, String str, String str2) {
        this.sink = sink;
        this.tag = str;
        this.prefix = str2;
    }

    /**
     * Formatting and stack-trace capture run only when debug is enabled, so a disabled call costs
     * just the level check. exc may be null.
     */
    public final void logDebug(String str, Exception exc, Object... objArr) {
        if (isDebugEnabled()) {
            String formatMessage = formatMessage(str, objArr);
            if (exc != null) {
                StringWriter stringWriter = new StringWriter();
                exc.printStackTrace(new PrintWriter(stringWriter));
                formatMessage = formatMessage + "\n" + stringWriter.toString();
            }
            this.sink.write(LogLevel.DEBUG, this.tag, formatMessage, System.currentTimeMillis());
        }
    }

    public final void logError(String str, Throwable th) {
        // th must not be null, because its stack trace is always appended. The message is never
        // passed through String.format.
        String formatMessage = formatMessage(str);
        StringWriter stringWriter = new StringWriter();
        th.printStackTrace(new PrintWriter(stringWriter));
        String message = formatMessage + "\n" + stringWriter.toString();
        this.sink.write(LogLevel.ERROR, this.tag, message, System.currentTimeMillis());
    }

    public final boolean isDebugEnabled() {
        // True only at DEBUG, ordinal 0. Any later level turns debug output off.
        return this.sink.level.ordinal() <= 0;
    }

    // Applies the arguments only when there are any, then puts the prefix in front
    public final String formatMessage(String str, Object... objArr) {
        // A message without arguments skips String.format, so a literal '%' in it is kept. With
        // prefix "Net", "ok" becomes "Net - ok".
        if (objArr.length > 0) {
            str = String.format(str, objArr);
        }
        String str2 = this.prefix;
        if (str2 == null) {
            return str;
        }
        return str2 + " - " + str;
    }

    public final void logWarning(String str) {
        this.sink.write(LogLevel.WARN, this.tag, formatMessage(str), System.currentTimeMillis());
    }
}
