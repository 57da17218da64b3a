/*
 * Singleton holding a one-element list with the catalog main module, built once when the class
 * loads.
 */
package app.catalog.main;

import java.util.List;

public final class CatalogMain {

    public static final CatalogMain instance = new CatalogMain();
    public static final int spanCount = 8;

    private static final List items;

    private CatalogMain() {
    }

    public List getItems() {
        return items;
    }

    static {
        // This runs at class load, before getItems can be called, so it never returns null.
        items = kotlin.collections.CollectionsKt.listOf(CatalogMainModule.getModule());
    }

}
