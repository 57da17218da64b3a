/*
 * Callback that takes no arguments and returns nothing.
 */
package rx.functions;

public interface Action0 {
   void call();
}
