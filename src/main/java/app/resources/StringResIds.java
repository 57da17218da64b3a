/*
 * Holds two consecutive integer string resource ids as compile-time constants.
 */
package app.resources;

public abstract class StringResIds {
    public static final int stringResFirst = 2131952379;
    public static final int stringResSecond = 2131952380;
}
