/*
 * Singleton that returns a two-entry category list, details module first and list module second,
 * built anew on each call.
 */
package app.category;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class CategoryCatalog {
    public static final CategoryCatalog INSTANCE = new CategoryCatalog();

    private CategoryCatalog() {
    }

    public List getCategories() {
        return CollectionsKt.listOf(Category2.getDetailsModule(), Category2.getListModule());
    }
}
