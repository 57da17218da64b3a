package app.settings.screen

/**
 * Loading flag plus the settings content, which defaults to null.
 */
data class ScreenState(
    val isLoading: Boolean,
    val state: SettingsState? = null,
)
