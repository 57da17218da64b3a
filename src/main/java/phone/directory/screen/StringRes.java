package phone.directory.screen;

/**
 * Resource id declaration for StringRes.
 *
 */
public abstract class StringRes {
  /**
   * Compile-time constant, so it is inlined into callers; changing it means recompiling them.
   */
  public static final int title = 2131231302;
}
