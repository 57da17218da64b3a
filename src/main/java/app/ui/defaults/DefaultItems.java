/*
 * Singleton whose getItems returns a new one-element list holding DefaultItemFactory.create's
 * result on each call.
 */
package app.ui.defaults;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class DefaultItems {
    public static final DefaultItems instance = new DefaultItems();

    private DefaultItems() {}

    public List getItems() {
        return CollectionsKt.listOf(DefaultItemFactory.create());
    }
}
