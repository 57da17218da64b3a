/*
 * Two fixed int constants; iconSecondary equals IconResIds.iconEnd.
 */
package app.res.small;

/**
 * Drawable resource ids.
 */
public abstract class DrawableIds {
    public static final int iconPrimary = 2131231291;
    public static final int iconSecondary = 2131231306;
}
