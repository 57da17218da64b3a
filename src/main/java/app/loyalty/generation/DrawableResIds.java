/*
 * Holds two fixed integer resource ids as compile-time constants.
 */
package app.loyalty.generation;

public abstract class DrawableResIds {
    public static final int imageResId = 2131231202;
    public static final int placeholderResId = 2131231313;
}
