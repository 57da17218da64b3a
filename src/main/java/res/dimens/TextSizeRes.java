/*
 * Holds two consecutive int constants, body and caption, referenced by name.
 */
package res.dimens;

public abstract class TextSizeRes {
  public static final int body = 2131951689;

  public static final int caption = 2131951690;
}
