/*
 * Two int constants that are inlined into callers at compile time, so changing either needs a
 * rebuild.
 */
package dimens;

public abstract class DimenIds {
    public static final int marginRes = 2131231311;

    public static final int paddingRes = 2131231378;

}
