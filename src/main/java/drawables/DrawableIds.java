/*
 * Mixes four literal int constants with three fields that take their values from the app's R
 * class: one drawable and two string entries.
 */
package drawables;

public abstract class DrawableIds {
    public static final int bannerRes = 2131231185;
    public static final int iconRes = 2131231210;
    public static final int logoRes = 2131231211;
    public static final int placeholderRes = 2131231302;
    public static final int close = com.beldevia.strana_android.R.drawable.ic_close;
    /** The invoice types' names (invoice/grouping/InvoiceGrouping.kt, toCategoryCode): string ids. */
    public static final int utility = com.beldevia.strana_android.R.string.invoice_utility;
    public static final int repairs = com.beldevia.strana_android.R.string.invoice_repairs;
}
