/*
 * Exposes one shared list, built once when the class loads, that holds the NetworkModules modules
 * followed by the AppModuleKt module.
 */
package app.di24;

import app.di6.NetworkModules;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ItemRegistry {
    public static final ItemRegistry INSTANCE;
    public static final int MAX_COUNT = 8;
    private static final List items;

    static {
        INSTANCE = new ItemRegistry();
        // plus returns a new list, so the network modules come first and the app module is always
        // last.
        items = CollectionsKt.plus((Collection) NetworkModules.getModules(), (Iterable) CollectionsKt.listOf(AppModuleKt.getModule()));
    }

    private ItemRegistry() {
    }

    public final List getItems() {
        return items;
    }
}
