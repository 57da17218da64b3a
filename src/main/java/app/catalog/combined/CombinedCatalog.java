/*
 * Singleton that builds one list with the address item first, followed by all buyer modules.
 */
package app.catalog.combined;

import java.util.Collection;
import java.util.List;

import app.buyer.modules.BuyerModules;

public final class CombinedCatalog {

    public static final CombinedCatalog instance = new CombinedCatalog();

    private CombinedCatalog() {
    }

    public List getCombinedItems() {
        // The list is rebuilt on every call rather than cached, so the buyer modules are read
        // again each time.
        return kotlin.collections.CollectionsKt.plus(
                (Collection) kotlin.collections.CollectionsKt.listOf(AddressItem2.getItem()),
                (Iterable) BuyerModules.getModules()
        );
    }

}
