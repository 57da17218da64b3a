/*
 * Holds one image resource id as a compile-time constant.
 */
package app.images;

public abstract class ImageIds {
  public static final int resId = 2131165282;
}
