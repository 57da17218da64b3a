/*
 * Holds three consecutive int constants used as short, long and full labels.
 */
package phone.directory.screen;

public abstract class StringGroupRes {
  public static final int labelShort = 2131953060;

  public static final int labelLong = 2131953061;

  public static final int labelFull = 2131953062;
}
