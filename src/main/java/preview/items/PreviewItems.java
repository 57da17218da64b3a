/*
 * Builds a two-item list of Koin modules on each call, the common module first and the items
 * module second.
 */
package preview.items;

import common.CommonModules;

import java.util.List;

import kotlin.collections.CollectionsKt;
import org.koin.core.module.Module;

public final class PreviewItems {

    public static final PreviewItems instance = new PreviewItems();

    private PreviewItems(){}

    public List getPreviews() {
        return CollectionsKt.listOf(new Module[]{CommonModules.getCommonModule(), ItemsModules.getItemsModule()});
    }
}
