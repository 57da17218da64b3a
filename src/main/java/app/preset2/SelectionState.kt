/*
 * Preset list plus the selected preset's slug, where null means no selection.
 */
package app.preset2

internal data class SelectionState(
    val currentPresetSlug: String?,
    val presets: List<app.preset.Preset>,
) {
    fun hasCurrentPresetSlug(): Boolean {
        return currentPresetSlug != null
    }
}
