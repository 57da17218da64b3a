/*
 * Singleton whose getItems returns a new list on each call, with AddressItem2's module first and
 * then every module from buyerServiceModules() in its order.
 */
package app.settings.items;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

import app.buyer.services.BuyerServiceModulesKt;

public final class SettingsItems {
    public static final SettingsItems INSTANCE = new SettingsItems();

    private SettingsItems() {
    }

    public List getItems() {
        return CollectionsKt.plus((Collection) CollectionsKt.listOf(AddressItem2.getModule()), (Iterable) BuyerServiceModulesKt.buyerServiceModules());
    }
}
