/*
 * Listener that receives info and error messages as plain strings.
 */
package log.listener;

public interface LogListener {
    void onInfo(String message);
    void onError(String message);
}
