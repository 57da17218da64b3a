/*
 * Holds two integer resource id constants, inlined wherever they are read.
 */
package app.resources.ids;

public abstract class ThemeResIds {
    public static final int firstResId = 2131099701;
    public static final int secondResId = 2131099702;
}
