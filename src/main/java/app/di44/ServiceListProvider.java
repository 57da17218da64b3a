/*
 * Supplies the Koin modules to load: getServices builds a new two-element list on each call, with
 * the view-model module first and the data module second.
 */
package app.di44;

import org.koin.core.module.Module;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ServiceListProvider {
    public static final ServiceListProvider INSTANCE = new ServiceListProvider();

    /**
     * Private, so INSTANCE stays the only instance.
     */
    private ServiceListProvider() {
    }

    public List getServices() {
        return CollectionsKt.listOf(new Module[]{AppModulesKt.getViewModelModule(), AppModulesKt.getDataModule()});
    }
}
