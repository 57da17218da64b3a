package app.strings;

/**
 * Compiled string resource ids for a title and a message.
 */
public abstract class StringResourceIds {

    public static final int titleStringRes = 2131952381;

    public static final int messageStringRes = 2131953060;
}
