/*
 * Holds a single compile-time icon resource identifier constant.
 */
package docs.res.labels;

public abstract class IconIds {

    public static final int iconRes = 2131231241;

}
