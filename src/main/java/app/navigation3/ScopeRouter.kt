/*
 * Maps a scope name to the FragmentScreen returned by the Koin-provided UserRepository, and
 * unknown names throw IllegalArgumentException.
 */
package app.navigation3

import app.bundle.FragmentScreen
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class ScopeRouter : KoinComponent {
    /**
     * Resolved from Koin when the router is constructed.
     */
    private val navigator: UserRepository = get()

    /**
     * The cache and refresh flags reach only the scope_main branch, and every other scope ignores
     * them.
     */
    fun screenFor(scopeName: String, useCache: Boolean, forceRefresh: Boolean): FragmentScreen = when (scopeName) {
        "scope_main" -> navigator.fetchProfile(useCache, forceRefresh)
        "scope_services" -> navigator.observeAuth()
        "scope_profile" -> navigator.observeUser()
        "scope_payment" -> navigator.observeOrders()
        "scope_requests" -> navigator.observeState()
        else -> throw IllegalArgumentException("Unknown scope name $scopeName")
    }

    companion object
}
