/*
 * Singleton that builds its Koin module list once, when the class loads, and hands out that same
 * list instance on every getItems call.
 */
package app.tabs;

import app.di3.SharedEntries;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import org.koin.core.module.Module;

/**
 * Provides the fixed entries followed by the shared entries.
 */
public final class TabsProvider {
    public static final TabsProvider instance = new TabsProvider();
    public static final int spacing = 8;
    private static final List defaultItems;

    static {
        List base = CollectionsKt.listOf(new Module[]{
                TabEntries.getPrimary(),
                TabEntries.getSecondary(),
                TabEntries.getTertiary()
        });
        // CollectionsKt.plus copies base into a new list and appends each module from
        // SharedEntries.getEntries(false) after the primary, secondary and tertiary entries.
        defaultItems = CollectionsKt.plus((Collection) base, (Iterable) SharedEntries.getEntries(false));
    }

    private TabsProvider() {
    }

    public List getItems() {
        return defaultItems;
    }
}
