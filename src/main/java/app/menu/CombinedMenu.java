/*
 * Builds one flat list of Koin modules by joining the list from AppModules.getModules() with a
 * one-item list holding MenuModulesKt.getMenuModule(), keeping the former's modules first.
 */
package app.menu;

import org.koin.core.module.Module;
import di.modules3.AppModules;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class CombinedMenu {

    public static final CombinedMenu INSTANCE = new CombinedMenu();

    private CombinedMenu() {
    }

    public List<Module> getMenuItems() {

        List<Module> mainMenuModules = AppModules.getModules();

        List<Module> projectMenuModules = CollectionsKt.listOf(MenuModulesKt.getMenuModule());

        return CollectionsKt.flatten((Iterable) CollectionsKt.listOf(new List[]{
                mainMenuModules, projectMenuModules
        }));
    }
}
