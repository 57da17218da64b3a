/*
 * Singleton that exposes a one-element list holding ViewModelModuleKt's module, created once when
 * the class loads and returned by every getItems call.
 */
package app.module;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class NavigationItems {
    public static final NavigationItems INSTANCE = new NavigationItems();
    private static final List defaultItems = CollectionsKt.listOf(ViewModelModuleKt.getModule());
    public static final int maxItems = 8;

    public List getItems() {
        return defaultItems;
    }

    private NavigationItems() {
    }
}
