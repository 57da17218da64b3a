/*
 * Holds one drawable resource id, the same value as IconIds.tertiaryResId.
 */
package app.drawables;

public abstract class DrawableIds {
  public static final int resId = 2131231302;
}
