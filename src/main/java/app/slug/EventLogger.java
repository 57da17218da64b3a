/*
 * Two-level logging contract that takes plain message strings for info and error output.
 */
package app.slug;

public interface EventLogger {
    void logInfo(String message);
    void logError(String message);
}
