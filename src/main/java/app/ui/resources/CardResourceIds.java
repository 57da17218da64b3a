package app.ui.resources;

/**
 * One compiled resource id for a card icon.
 */
public abstract class CardResourceIds {

    public static final int cardIconRes = 2131165282;
}
