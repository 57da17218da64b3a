/*
 * Callback with three outcomes: completion, an error carrying a message, or cancellation.
 */
package app.callbacks2;

public interface ResultListener {
   void onComplete();

   void onError(String message);

   void onCancel();
}
