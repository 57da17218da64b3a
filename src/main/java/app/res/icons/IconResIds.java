/*
 * Four fixed int constants; iconEnd has the same value as DrawableIds.iconSecondary.
 */
package app.res.icons;

/**
 * Drawable resource ids.
 */
public abstract class IconResIds {
    public static final int iconStart = 2131231249;
    public static final int iconEnd = 2131231306;
    public static final int iconMiddle = 2131231315;
    public static final int iconExtra = 2131231318;
}
