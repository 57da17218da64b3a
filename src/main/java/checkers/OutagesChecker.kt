package checkers

import kotlinx.coroutines.CoroutineScope

/**
 * Checks the selected premise for current outages (the main page's emergency banner): once, or
 * continuously while [startChecking]'s scope lives.
 */
interface OutagesChecker {
    fun startChecking(scope: CoroutineScope)

    suspend fun checkOutages()
}
