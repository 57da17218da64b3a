/*
 * Holds four fixed int constants that callers reference by name instead of literal.
 */
package dateselect.presentation;

public abstract class DateSelectStringRes {
  public static final int first = 2131952554;

  public static final int second = 2131952555;

  public static final int third = 2131953590;

  public static final int fourth = 2131953665;
}
