/*
 * Singleton whose getTabs builds a new list of two Koin modules from ModulesKtKt on each call,
 * with the data module first.
 */
package app.di47;

import org.koin.core.module.Module;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class TabItems {
    private TabItems() {
    }

    public static final TabItems INSTANCE = new TabItems();

    public List<Module> getTabs() {
        return CollectionsKt.listOf(new Module[]{ModulesKtKt.getDataModule(), ModulesKtKt.getViewModelModule()});
    }
}
