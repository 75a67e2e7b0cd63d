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

    public Logger(LogWriter sink, String tag, String prefix) {
        this.sink = sink;
        this.tag = tag;
        this.prefix = prefix;
    }

    /**
     * Formatting and stack-trace capture run only when debug is enabled, so a disabled call costs
     * just the level check. exception may be null.
     */
    public final void logDebug(String message, Exception exception, Object... args) {
        if (isDebugEnabled()) {
            String text = formatMessage(message, args);
            if (exception != null) {
                StringWriter stringWriter = new StringWriter();
                exception.printStackTrace(new PrintWriter(stringWriter));
                text = text + "\n" + stringWriter.toString();
            }
            this.sink.write(LogLevel.DEBUG, this.tag, text, System.currentTimeMillis());
        }
    }

    public final void logError(String message, Throwable throwable) {
        // throwable must not be null, because its stack trace is always appended. The message is
        // never passed through String.format.
        String formatted = formatMessage(message);
        StringWriter stringWriter = new StringWriter();
        throwable.printStackTrace(new PrintWriter(stringWriter));
        String text = formatted + "\n" + stringWriter.toString();
        this.sink.write(LogLevel.ERROR, this.tag, text, System.currentTimeMillis());
    }

    public final boolean isDebugEnabled() {
        // True only at DEBUG, ordinal 0. Any later level turns debug output off.
        return this.sink.level.ordinal() <= 0;
    }

    // Applies the arguments only when there are any, then puts the prefix in front
    public final String formatMessage(String message, Object... args) {
        // A message without arguments skips String.format, so a literal '%' in it is kept. With
        // prefix "Net", "ok" becomes "Net - ok".
        if (args.length > 0) {
            message = String.format(message, args);
        }
        String prefix = this.prefix;
        if (prefix == null) {
            return message;
        }
        return prefix + " - " + message;
    }

    public final void logWarning(String message) {
        this.sink.write(LogLevel.WARN, this.tag, formatMessage(message), System.currentTimeMillis());
    }
}
