/*
 * Exposes one shared, ordered list of three Koin modules: data first, then domain, then
 * presentation.
 */
package app.di38;

import org.koin.core.module.Module;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class MenuItems {
    private static final List<Module> items;

    public static final MenuItems INSTANCE = new MenuItems();
    public static final int $stable = 8;

    private MenuItems() {
    }

    static {
        Module dataModule = AppModules.dataModule();
        Module domainModule = AppModules.domainModule();
        Module presentationModule = AppModules.presentationModule();
        // The list is built once in the static block, and getItems returns this same list on each
        // call, so the order here is the order callers see.
        items = CollectionsKt.listOf(new Module[]{dataModule, domainModule, presentationModule});
    }

    public List<Module> getItems() {
        return items;
    }
}
