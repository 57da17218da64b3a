/*
 * Singleton exposing a two-element list: the navigation module, then the screen module.
 */
package app.catalog.entries;

import java.util.List;

public final class CatalogEntries {

    public static final CatalogEntries instance = new CatalogEntries();

    private CatalogEntries() {
    }

    public List getEntries() {
        // The list is built anew on each call, and its order is always navigation before screen.
        return kotlin.collections.CollectionsKt.listOf(
                AppModulesKt.getNavigationModule(),
                AppModulesKt.getScreenModule()
        );
    }

}
