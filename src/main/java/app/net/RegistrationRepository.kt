package app.net

/**
 * The registration request of a new client; the id of a sent request is stored until it is
 * answered.
 */
interface RegistrationRepository {
    fun getStoredToken(): String?

    fun saveToken(token: String)
}
