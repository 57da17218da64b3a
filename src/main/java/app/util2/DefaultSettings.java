/*
 * A singleton that holds a one-item default list, created once at class load from
 * FilterItem.create(), along with a limit of 8.
 */
package app.util2;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class DefaultSettings {
    public static final DefaultSettings INSTANCE = new DefaultSettings();
    private static final List items = CollectionsKt.listOf(FilterItem.create());
    public static final int maxCount = 8;

    private DefaultSettings() {
    }

    /**
     * Returns the same shared list instance on every call.
     */
    public final List getItems() {
        return items;
    }
}
