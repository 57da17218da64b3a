/*
 * Integer resource ids for a dialog layout and an item layout.
 */
package app.ids;

public abstract class LayoutAlternativeIds {
    public static final int layoutDialog = 2131558786;
    public static final int layoutItem = 2131558788;
}
