/*
 * Declares the analytics calls for clicks, errors, named events, purchases, screens and user
 * properties, each taking plain strings.
 */
package analytics2;

public interface EventLogger {
    void logClick(String name);

    void logError(String message);

    void logEvent(String name, String value);

    void logPurchase(String id, String name, String value);

    void logScreen(String name);

    void setUserProperty(String name, String value);
}
