/*
 * Keeps a client API and an application id, alongside a fixed list of two known application ids.
 */
package app.loyalty

import app.api.ClientApi

class AppIdProviderImpl(
    private val api: ClientApi,
    private val applicationId: String,
) : AppIdProvider {
    companion object {
        private val applicationIds = listOf("com.example.development", "com.example.tablet")
    }
}
