/*
 * Singleton that gives the dependency-injection setup a list of two Koin modules: the services
 * module first, then the view-model module.
 */
package app.di34;

import java.util.List;

import org.koin.core.module.Module;
import kotlin.collections.CollectionsKt;

public final class TabsProvider {
    public static final TabsProvider instance = new TabsProvider();

    private TabsProvider() {
    }

    public List<Module> getTabs() {
        return CollectionsKt.listOf(new Module[]{DiModulesKt.getServicesModule(), DiModulesKt.getViewModelModule()});
    }
}
