/*
 * Holds the registration form's inputs, a nullable error, per-field invalid flags and an enabled
 * flag, all empty or false by default.
 */
package app.registration.state

data class StateScreen(
    val name: String = "",
    val phone: String = "",
    val comment: String = "",
    val error: Throwable? = null,
    val phoneIncorrect: Boolean = false,
    val nameIncorrect: Boolean = false,
    val commentIncorrect: Boolean = false,
    val enabled: Boolean = false
)
