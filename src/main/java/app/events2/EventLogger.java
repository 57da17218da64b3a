/*
 * Three logging hooks for events, errors and screens, each taking an event name and one name-value
 * parameter pair.
 */
package app.events2;

public interface EventLogger {
    void logEvent(String eventName, String paramName, String paramValue);

    void logError(String eventName, String paramName, String paramValue);

    void logScreen(String eventName, String paramName, String paramValue);
}
