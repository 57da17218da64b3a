package preview.entries;

import iC.a_2;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class PreviewEntries {

    public static final PreviewEntries instance = new PreviewEntries();

    private PreviewEntries(){}

    /**
     * Returns a new list on each call: the data module first, then the UI module.
     */
    public List getEntries() {
        return CollectionsKt.listOf(new a_2[]{EntryModules.getDataModule(), EntryModules.getUiModule()});
    }
}
