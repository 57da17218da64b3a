/*
 * Three no-argument, no-result hooks for done, accept and cancel.
 */
package app.callbacks;

public interface ActionCallbacks {
    void onDone();

    void onAccept();

    void onCancel();
}
