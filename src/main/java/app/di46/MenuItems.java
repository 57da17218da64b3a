/*
 * Singleton whose getMenuItems builds a new list of two Koin modules on each call: the view-model
 * module first, then the data module.
 */
package app.di46;

import java.util.List;

import org.koin.core.module.Module;

import kotlin.collections.CollectionsKt;

public final class MenuItems {
    private MenuItems() {
    }

    public static final MenuItems INSTANCE = new MenuItems();

    public List<Module> getMenuItems() {
        return CollectionsKt.listOf(new Module[]{AppModulesKt.getViewModelModule(), AppModulesKt.getDataModule()});
    }
}
