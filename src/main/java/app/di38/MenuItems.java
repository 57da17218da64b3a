package app.di38;

import SA.a_2;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class MenuItems {
    private static final List<a_2> items;

    public static final MenuItems INSTANCE = new MenuItems();
    public static final int $stable = 8;

    private MenuItems() {
    }

    static {
        a_2 dataModule = AppModules.dataModule();
        a_2 domainModule = AppModules.domainModule();
        a_2 presentationModule = AppModules.presentationModule();
        // Kotlin listOf returns a read-only list, so getItems callers cannot reorder or extend it.
        items = CollectionsKt.listOf((Object[]) new a_2[]{dataModule, domainModule, presentationModule});
    }

    public List<a_2> getItems() {
        return items;
    }
}
