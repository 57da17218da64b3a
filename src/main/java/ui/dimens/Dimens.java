/*
 * Singleton that exposes two sizes, each converted once at class load through Dimension.toDp: a
 * minimum width from 80 and a toolbar height from 56.
 */
package ui.dimens;

import units.Dimension;

public final class Dimens {
    public static final Dimens instance = new Dimens();
    private static final float minWidth;
    private static final float toolbarHeight;

    private Dimens() {
    }

    public final float getMinWidth() {
        return minWidth;
    }

    public final float getToolbarHeight() {
        return toolbarHeight;
    }

    static {
        minWidth = Dimension.toDp(80);
        toolbarHeight = Dimension.toDp(56);
    }
}
