/*
 * Supplies a two-module Koin list, the modules from getFeatureViewModelModule and
 * getRepositoryModule in that order, as a new list on each call.
 */
package app.menu.project;

import org.koin.core.module.Module;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ProjectMenuItems {

    public static final ProjectMenuItems INSTANCE = new ProjectMenuItems();

    private ProjectMenuItems() {
    }

    public List<Module> getItems() {
        return CollectionsKt.listOf(new Module[]{
                FeatureModulesKt.getFeatureViewModelModule(),
                FeatureModulesKt.getRepositoryModule()
        });
    }
}
