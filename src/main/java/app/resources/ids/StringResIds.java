/*
 * Holds a single integer resource id as a compile-time constant.
 */
package app.resources.ids;

public abstract class StringResIds {
    public static final int resId = 2132017454;
}
