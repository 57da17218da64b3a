/*
 * Supplies a two-module Koin list, the modules from getViewModelModule and getApiModule in that
 * order, as a new list on each call.
 */
package app.menu.main;

import org.koin.core.module.Module;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class MainMenuItems {

    public static final MainMenuItems INSTANCE = new MainMenuItems();

    private MainMenuItems() {
    }

    public List<Module> getItems() {
        return CollectionsKt.listOf(new Module[]{
                AppModulesKt.getViewModelModule(),
                AppModulesKt.getApiModule(),
        });
    }
}
