/*
 * A log writer keeps a minimum level. write filters by that level, formats the text once, and
 * calls the subclass method that matches the message's level. Subclasses supply only the
 * formatting and the four output methods.
 */
package core;

import app.logging.LogLevel;

/**
 * Base of the log writers: drops messages below its level and hands the rest, formatted, to the
 * writer's method for that level.
 */
public abstract class LogWriter {
    public final LogLevel level;

    public LogWriter(LogLevel level) {
        this.level = level;
    }

    public abstract String format(String message);

    public abstract void debug(String tag, String message);

    public abstract void error(String tag, String message);

    public abstract void info(String tag, String message);

    public abstract void warn(String tag, String message);

    /**
     * timestamp is the wall-clock time of the message in milliseconds; this base does not print
     * it.
     */
    public void write(LogLevel messageLevel, String tag, String message, long timestamp) {
        // Relies on the declaration order of LogLevel. A message passes when its constant is
        // declared at or after the writer's level, so reordering the enum changes what is
        // filtered.
        if (messageLevel.ordinal() < level.ordinal()) {
            return;
        }
        // Runs only for messages that pass the filter, so dropped messages cost no formatting.
        String text = format(message);
        switch (messageLevel) {
            case DEBUG:
                debug(tag, text);
                break;
            case INFO:
                info(tag, text);
                break;
            case WARN:
                warn(tag, text);
                break;
            case ERROR:
                error(tag, text);
                break;
            // A level outside the four listed writes nothing, even after passing the filter.
            default:
                break;
        }
    }
}
