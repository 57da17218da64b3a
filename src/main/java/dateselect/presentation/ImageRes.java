/*
 * Holds a single int constant named image, referenced instead of its literal.
 */
package dateselect.presentation;

public abstract class ImageRes {
  public static final int image = 2131820551;
}
