/*
 * An abstract holder for a single int id constant, root.
 */
package app.res.viewids;

public abstract class LayoutIds {
    public static final int root = 2131558430;
}
