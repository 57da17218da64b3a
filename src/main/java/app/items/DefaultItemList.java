/*
 * Singleton whose getItems returns a one-element list holding the module from
 * DependencyModules.getModule().
 */
package app.items;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class DefaultItemList {
    public static final DefaultItemList INSTANCE = new DefaultItemList();

    private DefaultItemList() {
    }

    public List getItems() {
        return CollectionsKt.listOf(DependencyModules.getModule());
    }
}
