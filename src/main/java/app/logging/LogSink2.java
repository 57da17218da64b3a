/*
 * Receives log events as a tag and a message, optionally with one key-value detail.
 */
package app.logging;

public interface LogSink2 {
    void logEvent(String tag, String message);

    void logEventWithDetails(String tag, String message, String detailKey, String detailValue);
}
