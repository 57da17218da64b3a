/*
 * Function of eight Object arguments that returns an Object.
 */
package rx.functions;

public interface Func8 {
   Object call(Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6, Object arg7, Object arg8);
}
