/*
 * A singleton that supplies a two-element list of Koin modules for dependency setup, with the menu
 * module first and the keys module second.
 */
package app.menu;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.koin.core.module.Module;
import keys.KeysState;

public final class MenuProvider {

    public static final MenuProvider instance = new MenuProvider();

    private MenuProvider() {
    }

    public final List<Module> getMenuItems() {
        return CollectionsKt.listOf(new Module[]{MenuModulesKt.getMenuModule(), KeysState.getKeysModule()});
    }
}
