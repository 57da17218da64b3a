/*
 * Singleton whose item list is computed once at class load: all buyer modules, with the premise
 * module appended last.
 */
package app.catalog.tabs2;

import java.util.Collection;
import java.util.List;

import data.mapper.BuyerModuleKt;

public final class CatalogTabs {

    public static final CatalogTabs instance = new CatalogTabs();
    public static final int spanCount = 8;

    private static final List items;

    private CatalogTabs() {
    }

    public List getItems() {
        return items;
    }

    static {
        // The result of plus is a new list, so later changes to the collection returned by
        // getModules do not show up in items.
        items = kotlin.collections.CollectionsKt.plus(
                (Collection) BuyerModuleKt.getModules(),
                (Iterable) kotlin.collections.CollectionsKt.listOf(PremiseDiModule.getPremiseModule())
        );
    }

}
