/*
 * Callback pair reporting either success or failure, the failure carrying a message string.
 */
package app.callbacks3;

public interface StatusListener {
    void onSuccess();
    void onError(String errorMessage);
}
