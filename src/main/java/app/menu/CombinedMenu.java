package app.menu;

import SA.a_2;

import di.modules3.AppModules;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class CombinedMenu {

    public static final CombinedMenu INSTANCE = new CombinedMenu();

    private CombinedMenu() {
    }

    public List<a_2> getMenuItems() {

        List<a_2> mainMenuModules = AppModules.getModules();

        List<a_2> projectMenuModules = CollectionsKt.listOf(MenuModulesKt.getMenuModule());

        // Flattens both lists into one: every AppModules entry first, then the single menu module.
        return CollectionsKt.flatten((Iterable) CollectionsKt.listOf(new List[]{
                mainMenuModules, projectMenuModules
        }));
    }
}
