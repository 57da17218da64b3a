/*
 * Holds one style resource id; javac inlines this constant into its callers.
 */
package app.strings;

public abstract class StyleIds {
  public static final int resId = 2131558517;
}
