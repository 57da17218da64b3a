/*
 * Holds two Android resource ids, one for an icon and one for a label.
 */
package app.billhistory.filter;

public abstract class ResourceIds {
    public static final int iconRes = 2131231306;
    public static final int labelRes = 2131231313;
}
