/*
 * Callback that takes one Object argument and returns nothing.
 */
package rx.functions;

public interface Action1 {
   void call(Object value);
}
