/*
 * Three int resource id constants; ICON_HINT holds the same value as ShapeRes.SHAPE_A.
 */
package app.report;

public abstract class IconRes {
   public static final int ICON_START = 2131231226;
   public static final int ICON_END = 2131231227;
   public static final int ICON_HINT = 2131231306;
}
