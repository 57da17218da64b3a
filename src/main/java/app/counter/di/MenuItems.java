/*
 * Builds one fixed list of modules when the class loads: the news modules come first and the
 * counter module is appended last. The list is shared through the single instance.
 */
package app.counter.di;

import app.news.repository.NewsModules;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class MenuItems {
    public static final int maxItems = 8;
    private static final List items;
    public static final MenuItems instance = new MenuItems();

    public List getItems() {
        return items;
    }

    private MenuItems() {
    }

    static {
        Collection collection = (Collection) NewsModules.getModules();
        // plus returns a new list, so the news modules keep their order and the counter module
        // always sits at the end.
        items = CollectionsKt.plus(collection, (Iterable) CollectionsKt.listOf(CounterModuleKt.getModule()));
    }
}
