package app.callbacks4;

/**
 * No method has a default; implementers must define all seven.
 */
public interface ActionCallbacks {
    void onClose();

    void onDismiss();

    void onError(String str);

    void onOpen();

    void onMessage(String str);

    void onTitleChanged(String str);

    void onRetry();
}
