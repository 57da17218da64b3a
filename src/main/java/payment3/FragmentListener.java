package payment3;

/**
 * Callback pair: one for dismissal, and one carrying an int code and a message.
 */
public interface FragmentListener {
    void onDismiss();

    void onResult(int code, String message);
}
