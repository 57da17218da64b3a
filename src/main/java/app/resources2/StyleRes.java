/*
 * Holds the integer style resource id for a transparent theme.
 */
package app.resources2;

public abstract class StyleRes {
    public static final int themeTransparent = 2132017154;
}
