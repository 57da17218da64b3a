/*
 * Singleton that builds one list by calling CollectionsKt.plus. The module from
 * ViewModelModuleKt.getModule() comes first, followed by every entry of AppModulesKt.getModules().
 */
package app.menu2;

import androidx.annotation.NonNull;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

import app.di45.AppModulesKt;

public final class MenuItemsProvider {

    public static final MenuItemsProvider INSTANCE = new MenuItemsProvider();

    private MenuItemsProvider() {
    }

    @NonNull
    public List getMenuItems() {
        return CollectionsKt.plus(
                (Collection) CollectionsKt.listOf(ViewModelModuleKt.getModule()),
                (Iterable) AppModulesKt.getModules());
    }
}
