/*
 * Receives one log event made of a tag, a message and a single key-value detail.
 */
package app.logging.tagged;

public interface TaggedLogSink {
    void logEvent(String tag, String message, String detailKey, String detailValue);
}
