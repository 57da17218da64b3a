/*
 * Holds four int constants with consecutive values, assigned once in the static initializer at
 * class load.
 */
package resourceids;

public abstract class StringIds {
   public static final int titlePrimary;
   public static final int titleSecondary;
   public static final int titleTertiary;
   public static final int titleQuaternary;

   static {
      titlePrimary = 2131951716;
      titleSecondary = 2131951717;
      titleTertiary = 2131951718;
      titleQuaternary = 2131951719;
   }
}
