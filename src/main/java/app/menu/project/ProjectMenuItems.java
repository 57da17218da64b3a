package app.menu.project;

import SA.a_2;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ProjectMenuItems {

    public static final ProjectMenuItems INSTANCE = new ProjectMenuItems();

    private ProjectMenuItems() {
    }

    /**
     * Builds a new two-element list on each call: the feature view-model module, then the
     * repository module.
     */
    public List<a_2> getItems() {
        return CollectionsKt.listOf(new a_2[]{
                FeatureModulesKt.getFeatureViewModelModule(),
                FeatureModulesKt.getRepositoryModule()
        });
    }
}
