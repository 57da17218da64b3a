/*
 * Holds four int constants, assigned in the static initializer; unlike StringIds, their values are
 * not consecutive.
 */
package resourceids;

public abstract class DrawableIds {
   public static final int iconPrimary;
   public static final int iconSecondary;
   public static final int iconTertiary;
   public static final int iconQuaternary;

   static {
      iconPrimary = 2131231191;
      iconSecondary = 2131231196;
      iconTertiary = 2131231231;
      iconQuaternary = 2131231317;
   }
}
