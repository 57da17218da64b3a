/*
 * Memoizes a suspending fetcher, locking so concurrent callers share one fetch.
 */
package paging

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class CachedFetcher<T : Any>(private val fetcher: suspend () -> T) {
    private var cached: T? = null
    private val mutex = Mutex()

    suspend fun fetch(): T = mutex.withLock {
        // A throwing fetcher stores nothing, so the next call retries.
        cached ?: fetcher().also { cached = it }
    }
}
