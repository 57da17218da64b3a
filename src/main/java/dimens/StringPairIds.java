/*
 * Two adjacent int constants, copied into each reading class when it is compiled.
 */
package dimens;

public abstract class StringPairIds {
    public static final int primaryRes = 2131951806;

    public static final int secondaryRes = 2131951807;
}
