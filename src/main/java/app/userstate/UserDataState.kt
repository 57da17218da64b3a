package app.userstate

/**
 * État des données utilisateur
 */
data class UserDataState (
    val name: String,
    val surname: String?,
    val middleName: String?,
    val phone: String?,
    val imageUrl: String?,
    val email: String?
)
