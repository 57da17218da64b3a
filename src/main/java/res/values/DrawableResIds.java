package res.values;

public abstract class DrawableResIds {

  /**
   * Same value as LayoutResIds.secondResId; callers compile this constant in, so rebuild them
   * after a change.
   */
  public final static int iconResId = 2131231317;

}
