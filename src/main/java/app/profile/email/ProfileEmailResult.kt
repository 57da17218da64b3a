/*
 * Holds the email the dialog submits, or null when it was left blank.
 */
package app.profile.email

data class ProfileEmailResult(
    val email: String?
)
