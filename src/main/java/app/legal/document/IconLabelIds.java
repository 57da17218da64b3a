/*
 * Holds two compile-time resource identifier constants, one for an icon and one for a title.
 */
package app.legal.document;

public abstract class IconLabelIds {

    public static final int iconRes = 2131231302;
    public static final int titleRes = 2131231313;

}
