package res.values;

public abstract class StringResIds {

    /**
     * Compile-time constant copied into callers; changing it means recompiling them.
     */
    public final static int titleResId = 2131952148;

}
