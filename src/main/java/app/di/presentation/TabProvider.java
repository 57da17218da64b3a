/*
 * Singleton supplying Koin modules: getTabs returns a list of the network module followed by the
 * presentation module.
 */
package app.di.presentation;

import app.di23.NetworkModuleKt;

import java.util.List;

import kotlin.collections.CollectionsKt;
import org.koin.core.module.Module;

public final class TabProvider {
    public static final TabProvider INSTANCE = new TabProvider();

    private TabProvider() {
    }

    public List getTabs() {
        return CollectionsKt.listOf(new Module[]{NetworkModuleKt.getModule(), PresentationModuleKt.getModule()});
    }
}
