package app.products;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ProductListProvider {
    public static final ProductListProvider instance = new ProductListProvider();

    private ProductListProvider() {
    }

    /**
     * Primary comes first, then secondary; a new read-only list is built per call.
     */
    public List getProducts() {
        iC.a_2 premiumProduct = ProductEntries.getPrimary();
        iC.a_2 productSecond = ProductEntries.getSecondary();
        return CollectionsKt.listOf(new iC.a_2[]{premiumProduct, productSecond});
    }
}
