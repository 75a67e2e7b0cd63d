/*
 * Log severities in ascending order; Logger enables debug output only at DEBUG.
 */
package app.logging;

public enum LogLevel {
    DEBUG,
    INFO,
    WARN,
    ERROR,
    NONE
}
