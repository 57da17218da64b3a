package ui.pullrefresh

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Pull-to-refresh of a page made of sections: each section registers and reloads when a refresh
 * is required; the page hears when every section has finished (RefreshState).
 */
interface Refresher {

    fun onError(throwable: Throwable)

    fun observePageRefresh(scope: CoroutineScope, onPageRefreshed: () -> Unit): Job

    fun setOnRefreshComplete(action: () -> Unit)

    suspend fun requireRefresh()

    fun registerAndObserve(
        scope: CoroutineScope,
        section: String,
        onRefresh: suspend () -> Unit,
        onError: ((Throwable) -> Unit)?,
    ): Job

    /** The form sections call: registers [key] and runs [action] on every refresh. */
    fun register(
        scope: CoroutineScope,
        key: String,
        action: suspend () -> Unit,
        onError: ((Throwable) -> Unit)? = null,
    ): Job = registerAndObserve(scope, key, action, onError)
}
