package app.settings.screen

/**
 * Settings rows split into a main section and a help section.
 */
data class SettingsState(
    val mainItems: List<SettingsItem>,
    val helpItems: List<SettingsItem>,
)
