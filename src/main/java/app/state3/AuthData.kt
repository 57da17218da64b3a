package app.state3

/**
 * SIP account credentials: the server address, the login and its password.
 */
data class AuthData(
    val host: String,
    val login: String,
    val password: String,
)
