/*
 * Callback that takes two Object arguments and returns nothing.
 */
package rx.functions;

public interface Action2 {
   void call(Object first, Object second);
}
