package app.ui.resources;

/**
 * Compiled resource ids for title and subtitle text; the subtitle id has the same value as
 * ImageResourceIds.placeholderRes.
 */
public abstract class TextResourceIds {

    public static final int titleTextRes = 2131231213;

    public static final int subtitleTextRes = 2131231306;
}
