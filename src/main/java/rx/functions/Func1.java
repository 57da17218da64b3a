/*
 * Function of one Object argument that returns an Object.
 */
package rx.functions;

public interface Func1 {
   Object call(Object arg1);
}
