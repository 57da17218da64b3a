/*
 * Function of three Object arguments that returns an Object.
 */
package rx.functions;

public interface Func3 {
   Object call(Object arg1, Object arg2, Object arg3);
}
