/*
 * Listener contract for open, close, dismiss, retry, error, message and title-change events.
 */
package app.callbacks4;

public interface ActionCallbacks {
    void onClose();

    void onDismiss();

    void onError(String type);

    void onOpen();

    void onMessage(String rooms);

    void onTitleChanged(String name);

    void onRetry();
}
