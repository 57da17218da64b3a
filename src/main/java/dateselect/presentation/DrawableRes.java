package dateselect.presentation;

/**
 * Resource id declaration for DrawableRes.
 *
 */
public abstract class DrawableRes {
  /**
   * Compile-time constant, so it is inlined into callers; changing it means recompiling them.
   */
  public static final int icon = 2131231313;
}
