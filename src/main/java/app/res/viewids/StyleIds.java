package app.res.viewids;

/**
 * Inlined int constants; changing a value requires recompiling every class that uses it.
 */
public abstract class StyleIds {
    public static final int secondaryStyle = 2132017167;
    public static final int primaryStyle = 2132017165;
}
