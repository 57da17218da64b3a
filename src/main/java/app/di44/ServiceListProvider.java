package app.di44;

import SA.a_2;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ServiceListProvider {
    public static final ServiceListProvider INSTANCE = new ServiceListProvider();

    private ServiceListProvider() {
    }

    public List getServices() {
        // Lists the view-model module first, then the data module, and builds a new list on each
        // call.
        return CollectionsKt.listOf(new a_2[]{AppModules.getViewModelModule(), AppModules.getDataModule()});
    }
}
