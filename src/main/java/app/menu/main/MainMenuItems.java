package app.menu.main;

import SA.a_2;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class MainMenuItems {

    public static final MainMenuItems INSTANCE = new MainMenuItems();

    private MainMenuItems() {
    }

    /**
     * Builds a new list on each call: the view-model module first, then the API module.
     */
    public List<a_2> getItems() {
        return CollectionsKt.listOf(new a_2[]{
                AppModulesKt.getViewModelModule(),
                AppModulesKt.getApiModule(),
        });
    }
}
