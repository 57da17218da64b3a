/*
 * Singleton that exposes one module list. The list is built once, at class initialization, from
 * UriUtils' module followed by the modules of BuyerApolloModule, and getItems returns that same
 * list each time.
 */
package app.main.menu;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

import app.buyer.apollo2.BuyerApolloModule;

public final class MainMenuItems {
    public static final MainMenuItems INSTANCE = new MainMenuItems();
    private static final List defaultItems = CollectionsKt.plus((Collection) CollectionsKt.listOf(UriUtils.getModule()), (Iterable) BuyerApolloModule.getModules());
    public static final int maxItems = 8;

    public List getItems() {
        return defaultItems;
    }

    private MainMenuItems() {
    }
}
