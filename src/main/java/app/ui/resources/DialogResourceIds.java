package app.ui.resources;

/**
 * One compiled resource id for a dialog theme.
 */
public abstract class DialogResourceIds {

    public static final int dialogThemeRes = 2131820547;
}
