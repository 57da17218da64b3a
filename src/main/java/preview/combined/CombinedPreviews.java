/*
 * Provides a list, built once at class initialization, of the combined module followed by the
 * shared modules.
 */
package preview.combined;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

import shared.SharedModules;

public final class CombinedPreviews {

    public static final CombinedPreviews instance = new CombinedPreviews();

    private static final List items;

    static {
        List groupOfPreviews = CollectionsKt.listOf(CombinedModules.getCombinedModule());
        List combinedPreviews = SharedModules.getSharedModules();
        // The combined module stays first because its single-item list is the left operand of
        // plus.
        items = CollectionsKt.plus((Collection) groupOfPreviews, (Iterable) combinedPreviews);
    }

    private CombinedPreviews(){}

    public final static int size = 8;

    public List getItems() {
        return items;
    }
}
