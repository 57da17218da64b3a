/*
 * The getSettings method of this singleton builds a two-element list, with the services module
 * first and the view-model module second.
 */
package app.settings2;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class SettingSpecs {
    public static final SettingSpecs INSTANCE = new SettingSpecs();

    private SettingSpecs() {
    }

    public final List getSettings() {
        return CollectionsKt.listOf(SettingModules.getServicesModule(), SettingModules.getViewModelModule());
    }
}
