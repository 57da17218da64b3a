/*
 * A singleton that holds a one-element list containing the fail-info module, along with a limit of
 * 8.
 */
package app.tabs2;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class TabItems {

    public static final TabItems instance = new TabItems();
    /**
     * Built once when the class loads, so getItems returns this same list on every call.
     */
    private static final List items = CollectionsKt.listOf(FailInfoModuleKt.getFailInfoModule());
    public static final int maxItems;

    static {
        maxItems = 8;
    }

    private TabItems() {
    }

    public List getItems() {
        return items;
    }
}
