package res.dimens;

/**
 * Resource id declaration for SpacingRes.
 *
 */
public abstract class SpacingRes {
  /**
   * Compile-time constants, so they are inlined into callers; changing them means recompiling
   * those callers.
   */
  public static final int small = 2131165265;

  public static final int medium = 2131165282;
}
