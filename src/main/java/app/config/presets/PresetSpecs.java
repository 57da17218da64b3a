/*
 * The getPresets method of this singleton builds a two-element list, with the preset module first
 * and the launcher module second.
 */
package app.config.presets;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class PresetSpecs {
    public static final PresetSpecs INSTANCE = new PresetSpecs();

    private PresetSpecs() {
    }

    public final List getPresets() {
        return CollectionsKt.listOf(CoroutineLaunchers.getPresetModule(), CoroutineLaunchers.getLauncherModule());
    }
}
