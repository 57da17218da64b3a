/*
 * A Future that already holds its value. onComplete hands the value to resultCallback through the
 * given executor, and close stops delivery. errorCallback is never called.
 */
package ru.dgis.sdk

import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

internal class ReadyFuture<T>(private val value: T) : Future<T> {
    private val canceled = AtomicBoolean()

    override fun onComplete(
        executor: Executor,
        resultCallback: (value: T) -> Unit,
        errorCallback: (error: Exception) -> Unit
    ) {
        if (canceled.get()) {
            return
        }

        executor.execute {
            // Checked again because close may run after the task is scheduled but before it
            // executes.
            if (canceled.get()) {
                return@execute
            }

            resultCallback(value)
        }
    }

    override fun close() {
        canceled.set(true)
    }
}
