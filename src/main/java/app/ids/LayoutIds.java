/*
 * Holds the integer resource id of the main layout as a constant.
 */
package app.ids;

public abstract class LayoutIds {
    public static final int layoutMain = 2130968855;
}
