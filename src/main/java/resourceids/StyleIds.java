/*
 * Holds one int constant, assigned once when the class initializes.
 */
package resourceids;

public abstract class StyleIds {
   public static final int defaultStyle;

   static {
      defaultStyle = 2132017467;
   }
}
