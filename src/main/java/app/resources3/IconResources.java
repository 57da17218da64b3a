/*
 * Two public int constants; ICON_END is exactly 100 greater than ICON_START.
 */
package app.resources3;

public abstract class IconResources {

    public static final int ICON_START = 2131231202;
    public static final int ICON_END = 2131231302;
}
