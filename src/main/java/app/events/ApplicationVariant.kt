/*
 * Maps an application id to a flavor number; unknown ids give 1.
 */
package app.events

object ApplicationVariant {

    fun resolveFlavor(applicationId: String): Int = when (applicationId) {
        "com.example.app.staging" -> 1
        "com.example.app" -> 2
        else -> 1
    }
}
