package app.checklist2

/** The category page's save button: as loaded (Idle), enabled with changes to save, disabled, or saving. */
sealed interface SaveButtonState {
    data object Idle : SaveButtonState

    data object Enabled : SaveButtonState

    data object Disabled : SaveButtonState

    data object Loading : SaveButtonState
}
