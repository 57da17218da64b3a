/*
 * Builds a two-item list of Koin modules on each call, the data module first and the UI module
 * second.
 */
package preview.entries;

import org.koin.core.module.Module;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class PreviewEntries {

    public static final PreviewEntries instance = new PreviewEntries();

    private PreviewEntries(){}

    public List getEntries() {
        return CollectionsKt.listOf(new Module[]{EntryModules.getDataModule(), EntryModules.getUiModule()});
    }
}
