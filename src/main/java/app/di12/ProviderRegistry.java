/*
 * Exposes the app's Koin modules as a new list, the view-model module first and the data module
 * second, through one shared instance.
 */
package app.di12;

import java.util.List;

import org.koin.core.module.Module;
import kotlin.collections.CollectionsKt;

public final class ProviderRegistry {
    public static final ProviderRegistry instance = new ProviderRegistry();

    private ProviderRegistry() {}

    public List providers() {
        return CollectionsKt.listOf(new Module[]{AppModulesKt.getViewModelModule(), AppModulesKt.getDataModule()});
    }
}
