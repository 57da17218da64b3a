/*
 * An abstract holder for four int id constants: list, footerView, actionView and titles.
 */
package app.res.viewids;

public abstract class ViewIds {
    public static final int list = 2131362550;
    public static final int footerView = 2131362737;
    public static final int actionView = 2131363176;
    public static final int titles = 2131362253;
}
