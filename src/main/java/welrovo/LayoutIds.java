/*
 * Holds one int constant that is inlined into callers when they are compiled.
 */
package welrovo;

public abstract class LayoutIds {
    public static final int rootRes = 2131165282;
}
