/*
 * Singleton whose getItems builds a new list on every call, with the app module first and then
 * each module from BuyerFactoryModule.getModules() in order.
 */
package app.di2;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

import app.buyer.project.BuyerFactoryModule;

public final class ExtraMenuItems {
    public static final ExtraMenuItems INSTANCE = new ExtraMenuItems();

    private ExtraMenuItems() {
    }

    public List getItems() {
        return CollectionsKt.plus((Collection) CollectionsKt.listOf(DiModuleKt.getAppModule()), (Iterable) BuyerFactoryModule.getModules());
    }
}
