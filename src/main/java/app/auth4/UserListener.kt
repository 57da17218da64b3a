package app.auth4

import kotlinx.coroutines.CoroutineScope

/**
 * Two callbacks: one for when the user loads, one for when it changes.
 */
interface UserListener {
    fun onUserLoaded(coroutineScope: CoroutineScope)
    fun onUserChanged()
}
