package app.dialog;

/**
 * Four no-argument callbacks for a dialog's attach, detach, show and dismiss.
 */
public interface DialogCallbacks {
    void onAttach();

    void onDetach();

    void onDismiss();

    void onShow();
}
