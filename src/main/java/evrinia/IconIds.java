/*
 * Holds one int constant, set once in the static initializer and never reassigned.
 */
package evrinia;

public abstract class IconIds {
   public static final int iconResource;

   static {
      iconResource = 2131231306;
   }
}
