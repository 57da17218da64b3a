package cancelrequest.presentation;

/**
 * Groups four static final ints; callers get the values inlined at compile time, so a change needs
 * callers rebuilt.
 */
public abstract class StringIds {

    public static final int titleRes = 2131953241;

    public static final int hintRes = 2131953243;

    public static final int actionRes = 2131953596;

    public static final int subtitleRes = 2131953628;

}
