/*
 * Function of seven Object arguments that returns an Object.
 */
package rx.functions;

public interface Func7 {
   Object call(Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6, Object arg7);
}
