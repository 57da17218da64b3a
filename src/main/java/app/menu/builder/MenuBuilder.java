/*
 * Builds the full module list: every module from getAllModules, followed by the screen module at
 * the end.
 */
package app.menu.builder;

import app.di.modules.AppModulesKt;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class MenuBuilder {
    public static final MenuBuilder INSTANCE = new MenuBuilder();

    private MenuBuilder() {
    }

    public List build() {
        // CollectionsKt.plus makes a new list on each call and leaves both source lists unchanged.
        return CollectionsKt.plus((Collection) AppModulesKt.getAllModules(), (Iterable) CollectionsKt.listOf(ScreenModulesKt.getModule()));
    }
}
