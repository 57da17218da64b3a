/*
 * Four fixed int constants, sizeStart to sizeExtra, with consecutive values.
 */
package app.res.dimens;

/**
 * Drawable resource ids.
 */
public abstract class ResIds {
    public static final int sizeStart = 2131231691;
    public static final int sizeEnd = 2131231692;
    public static final int sizeMiddle = 2131231693;
    public static final int sizeExtra = 2131231694;
}
