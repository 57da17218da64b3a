/*
 * Function of four Object arguments that returns an Object.
 */
package rx.functions;

public interface Func4 {
   Object call(Object arg1, Object arg2, Object arg3, Object arg4);
}
