/*
 * Singleton that returns two Koin modules, the presentation data module before its view-model
 * module, in a list rebuilt on each getItems call.
 */
package app.injection.presentation;

import org.koin.core.module.Module;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class SettingsMenuItems {
    public static final SettingsMenuItems INSTANCE = new SettingsMenuItems();

    public List getItems() {
        return CollectionsKt.listOf(new Module[]{PresentationModulesKt.getDataModule(), PresentationModulesKt.getViewModelModule()});
    }

    private SettingsMenuItems() {
    }
}
