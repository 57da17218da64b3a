package app.network

/**
 * The one place that says where the app's REST server is: the system property
 * [PROPERTY] ("strana.server.url"), read when the network module first builds its clients.
 * Without it the app talks to a server on this machine's loopback.
 */
object ServerUrl {
    const val PROPERTY = "strana.server.url"
    const val DEFAULT = "http://127.0.0.1:8080/"

    fun get(): String = System.getProperty(PROPERTY)?.takeIf { it.isNotBlank() } ?: DEFAULT
}
