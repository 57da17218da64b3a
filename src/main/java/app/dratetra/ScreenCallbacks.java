/*
 * Listener hooks for start and stop, plus a title change carrying the new string.
 */
package app.dratetra;

public interface ScreenCallbacks {
    void onStart();

    void onStop();

    void onTitleChanged(String value);
}
