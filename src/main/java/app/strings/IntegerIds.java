/*
 * Holds one integer resource id; javac inlines this constant into its callers.
 */
package app.strings;

public abstract class IntegerIds {
  public static final int resId = 2131361979;
}
