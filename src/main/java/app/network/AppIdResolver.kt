/*
 * Maps an application id to a flavor number, with 1 for any unknown id.
 */
package app.network

object AppIdResolver {
    fun flavorOf(applicationId: String): Int = when (applicationId) {
        "com.example.app_development" -> 1
        "com.example.apartment" -> 2
        else -> 1
    }
}
