/*
 * Singleton supplying Koin modules: getFilters returns a list of the domain factory module and the
 * view-model module, in that order.
 */
package app.di.domain;

import java.util.List;

import kotlin.collections.CollectionsKt;
import org.koin.core.module.Module;

public final class FilterProvider {
    public static final FilterProvider INSTANCE = new FilterProvider();

    private FilterProvider() {
    }

    public List getFilters() {
        return CollectionsKt.listOf(new Module[]{DomainModuleKt.getFactoryModule(), DomainModuleKt.getViewModelModule()});
    }
}
