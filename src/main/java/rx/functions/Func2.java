/*
 * Function of two Object arguments that returns an Object.
 */
package rx.functions;

public interface Func2 {
   Object call(Object arg1, Object arg2);
}
