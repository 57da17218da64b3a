/*
 * Builds one fixed list when the class loads: the buyer modules come first and the view model
 * module is appended last. The list is shared through the single instance.
 */
package app.stats.di;

import buyer.di2.BuyerModule;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class TabItems {
    public static final int maxTabs = 8;
    private static final List items;
    public static final TabItems instance = new TabItems();

    public List getItems() {
        return items;
    }

    private TabItems() {
    }

    static {
        Collection collection = (Collection) BuyerModule.getModules();
        // plus returns a new list, so the buyer modules keep their order and the view model module
        // always sits at the end.
        items = CollectionsKt.plus(collection, (Iterable) CollectionsKt.listOf(ViewModelModuleKt.getModule()));
    }
}
