package res.layout;

/**
 * Compile-time int constants: Java copies them into every caller, so a changed value needs those
 * callers recompiled.
 */
public abstract class LayoutResIds {

    public final static int firstResId = 2131231310;

    /**
     * Same value as DrawableResIds.iconResId.
     */
    public final static int secondResId = 2131231317;

}
