/*
 * Callback for completion, or for a result that carries a title resource and an annotation.
 */
package app.payment.navigation;

public interface FragmentCallback {
    void onDone();

    void onResult(int titleRes, String annotation);
}
