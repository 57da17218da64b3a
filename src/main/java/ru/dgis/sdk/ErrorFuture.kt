/*
 * Already-failed future: onComplete passes the stored exception to errorCallback on the given
 * executor, never calling resultCallback, and close sets a flag that stops delivery.
 */
package ru.dgis.sdk

import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

internal class ErrorFuture<T>(private val error: Exception) : Future<T> {
    private var canceled = AtomicBoolean(false)

    private constructor(nativeExceptionMessage: String) : this(NativeException(nativeExceptionMessage))

    override fun onComplete(executor: Executor, resultCallback: (T) -> Unit,
                            errorCallback: (Exception) -> Unit) {
        if (canceled.get())
            return
        executor.execute {
            // Checked again because close may run after the task is scheduled but before it
            // executes.
            if (canceled.get())
                return@execute
            errorCallback(error)
        }
    }

    override fun close() {
        canceled.set(true)
    }
}
