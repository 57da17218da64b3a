/*
 * Holds a single int resource id as a fixed literal constant.
 */
package app.resids;

public abstract class IconRes {
    public static final int iconResId = 2131165282;
}
