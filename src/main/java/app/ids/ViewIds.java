/*
 * Integer view ids for a submit button, an icon image, a list container and a title text.
 */
package app.ids;

public abstract class ViewIds {
    public static final int buttonSubmit = 2131362069;
    public static final int iconImage = 2131362336;
    public static final int listContainer = 2131363064;
    public static final int titleText = 2131362248;
}
