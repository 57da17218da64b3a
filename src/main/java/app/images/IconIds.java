/*
 * Holds three icon resource ids; tertiaryResId equals DrawableIds.resId.
 */
package app.images;

public abstract class IconIds {

  public static final int primaryResId = 2131231209;
  public static final int secondaryResId = 2131231226;
  public static final int tertiaryResId = 2131231302;
}
