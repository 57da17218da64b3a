/*
 * Holds three constant integer icon ids as static fields, with no instance state.
 */
package app.ids.drawables;

public abstract class ResourceIdsD {

    public static final int firstIconId = 2131231302;
    public static final int secondIconId = 2131231323;
    public static final int thirdIconId = 2131231326;
}
