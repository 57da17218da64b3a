/*
 * Holds two int constants, compact and wide, referenced by name.
 */
package res.dimens;

public abstract class SizeRes {
  public static final int compact = 2131231309;

  public static final int wide = 2131231312;
}
