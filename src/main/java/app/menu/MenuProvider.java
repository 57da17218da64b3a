package app.menu;

import java.util.List;

import kotlin.collections.CollectionsKt;

import iC.a_2;

import keys.KeysState;

public final class MenuProvider {

    public static final MenuProvider instance = new MenuProvider();

    private MenuProvider() {
    }

    /**
     * Builds a new two-item list on every call: the menu module, then the keys module.
     */
    public final List<a_2> getMenuItems() {
        return CollectionsKt.listOf(new a_2[]{MenuModuleKt.getMenuModule(), KeysState.getKeysModule()});
    }
}
