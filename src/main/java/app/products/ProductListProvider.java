/*
 * Singleton whose getProducts takes the primary and secondary Koin modules from ProductEntries and
 * returns them, in that order, in a new two-element list on each call.
 */
package app.products;

import java.util.List;

import kotlin.collections.CollectionsKt;
import org.koin.core.module.Module;

public final class ProductListProvider {
    public static final ProductListProvider instance = new ProductListProvider();

    private ProductListProvider() {
    }

    public List getProducts() {
        Module premiumProduct = ProductEntries.getPrimary();
        Module productSecond = ProductEntries.getSecondary();
        return CollectionsKt.listOf(new Module[]{premiumProduct, productSecond});
    }
}
