package app.util

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs [block] off the main thread and hands its result back to the caller's coroutine.
 */
suspend fun <T> executeAsync(block: suspend () -> T): T = withContext(Dispatchers.IO) { block() }
