/*
 * Three int resource id constants; SHAPE_A holds the same value as IconRes.ICON_HINT.
 */
package app.resources.shapes;

public abstract class ShapeRes {
   public static final int SHAPE_A = 2131231306;
   public static final int SHAPE_B = 2131231315;
   public static final int SHAPE_C = 2131231382;
}
