/*
 * Singleton whose getItems wraps the one value from CatalogEntries.getEntry in a new
 * single-element list on each call.
 */
package app.catalog;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class CatalogItems {
    public static final CatalogItems instance = new CatalogItems();

    private CatalogItems() {
    }

    public List getItems() {
        return CollectionsKt.listOf(CatalogEntries.getEntry());
    }
}
