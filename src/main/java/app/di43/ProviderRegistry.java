/*
 * Hands out the Koin view model module and data module in that order, building a fresh two-element
 * list on each call to getProviders.
 */
package app.di43;

import org.koin.core.module.Module;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ProviderRegistry {
    public static final ProviderRegistry instance = new ProviderRegistry();

    public List getProviders() {
        return CollectionsKt.listOf((Object[]) new Module[]{AppModules.getViewModelModule(), AppModules.getDataModule()});
    }

    private ProviderRegistry() {
    }
}
