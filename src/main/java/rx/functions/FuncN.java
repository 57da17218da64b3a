/*
 * Function taking any number of Object arguments as a varargs array and returning an Object.
 */
package rx.functions;

public interface FuncN {
   Object call(Object... args);
}
