package app.userstate

/**
 * État global de l'écran utilisateur
 */
data class ScreenState(
    val loading: Boolean,
    val state: UserDataState? = null,
)
