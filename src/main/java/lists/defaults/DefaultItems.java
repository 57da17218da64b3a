/*
 * Provides, through a singleton, a one-element list holding the default module, built once when
 * the class is initialized.
 */
package lists.defaults;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class DefaultItems {

    public static final DefaultItems instance = new DefaultItems();

    private DefaultItems(){}

    private static final List items = CollectionsKt.listOf(DefaultModules.getDefaultModule());

    public final static int size = 8;

    public List getItems() {
        return items;
    }
}
