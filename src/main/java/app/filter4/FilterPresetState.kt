/*
 * Holds a preset list plus a loading flag; defaults start empty and loading.
 */
package app.filter4

data class FilterPresetState(
    val presets: List<app.preset.Preset> = listOf(),
    val loading: Boolean = true,
)
