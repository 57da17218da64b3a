package ru.dgis.sdk

import java.util.concurrent.Executor
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Асинхронная операция
 *
 * @property onComplete Устанавливает обработчики, которые будут вызваны в случае успеха и в случае ошибки
 * @property onError Устанавливает обработчик, который будет вызван в случае ошибки
 * @property onResult Устанавливает обработчик, который будет вызван в случае успеха
 */
interface Future<T> : AutoCloseable {
    fun onComplete(executor: Executor, resultCallback: (T) -> Unit,
                   errorCallback: (Exception) -> Unit)

    /**
     * Same as the three-argument form, but callbacks run on defaultExecutor.
     */
    fun onComplete(resultCallback: (T) -> Unit, errorCallback: (Exception) -> Unit) {
        onComplete(defaultExecutor, resultCallback, errorCallback)
    }

    fun onError(executor: Executor, callback: (Exception) -> Unit) {
        // The result callback is a no-op, so a successful completion is silently ignored here.
        onComplete(executor, {}, callback)
    }

    fun onError(callback: (Exception) -> Unit) {
        onComplete(defaultExecutor, {}, callback)
    }

    fun onResult(executor: Executor, callback: (T) -> Unit) {
        // The error callback is a no-op, so failures are silently ignored here.
        onComplete(executor, callback, {})
    }

    fun onResult(callback: (T) -> Unit) {
        onComplete(defaultExecutor, callback, {})
    }
}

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
