/*
 * Holds two int layout identifiers as constants, assigned in the static block.
 */
package app.list.items;

public abstract class ItemLayouts {
    public static final int ITEM_LAYOUT;
    public static final int ITEM_LAYOUT_ALT;

    static {
        ITEM_LAYOUT = 2131362224;
        ITEM_LAYOUT_ALT = 2131362225;
    }
}
