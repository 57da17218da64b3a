/*
 * Declares lifecycle callbacks for start, pause, resume, stop and close, plus one that receives a
 * string message.
 */
package app.listeners;

public interface  ActionListener {

    void onPause();

    void onMessage(String data);

    void onResume();

    void onStart();

    void onStop();

    void onClose();
}
