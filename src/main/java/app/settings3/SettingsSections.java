/*
 * Singleton whose getSettingsItems builds a new list of two Koin modules on each call, with the
 * ApiModule module first and the view-model module second.
 */
package app.settings3;

import java.util.List;

import di.modules6.ApiModule;
import org.koin.core.module.Module;

import kotlin.collections.CollectionsKt;

public final class SettingsSections {
    private SettingsSections() {
    }

    public static final SettingsSections INSTANCE = new SettingsSections();

    public List<Module> getSettingsItems() {
        return CollectionsKt.listOf(new Module[]{ApiModule.getModule(), ViewModelModuleKt.getViewModelModule()});
    }
}
