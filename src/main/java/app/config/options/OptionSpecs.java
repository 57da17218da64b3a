/*
 * The getOptions method of this singleton builds a two-element list, with the view-model module
 * first and the data module second.
 */
package app.config.options;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class OptionSpecs {
    public static final OptionSpecs INSTANCE = new OptionSpecs();

    private OptionSpecs() {
    }

    public final List getOptions() {
        return CollectionsKt.listOf(OptionModules.getViewModelModule(), OptionModules.getDataModule());
    }
}
