package app.userstate

/**
 * États possibles de l'écran utilisateur
 */
sealed class ScreenStatus {
    /**
     * Each status is one shared object, so identity comparison suffices.
     */
    object Loading : ScreenStatus()
    object Success : ScreenStatus()
    object Error : ScreenStatus()
    object Empty : ScreenStatus()
}
