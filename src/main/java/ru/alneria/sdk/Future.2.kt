package ru.alneria.sdk

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Приостанавливает корутину до завершения [Future] и возвращает его результат или бросает его ошибку.
 * При отмене корутины [Future] закрывается.
 */
suspend fun <T> Future<T>.await(): T = suspendCancellableCoroutine { cont ->
    onComplete(
        DirectExecutor,
        { value -> cont.resume(value) },
        { error -> cont.resumeWithException(error) })
    // Cancelling the coroutine closes the Future; the continuation ignores a resume that arrives
    // after cancellation.
    cont.invokeOnCancellation { close() }
}
