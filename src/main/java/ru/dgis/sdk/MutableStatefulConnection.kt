/*
 * Subscriber of MutableStatefulChannelImpl. addValue posts the callback to the executor, and close
 * detaches the subscriber, though callbacks already posted still run.
 */
package ru.dgis.sdk

import java.util.concurrent.Executor

internal class MutableStatefulConnection<T> (
    private val channel: MutableStatefulChannelImpl<T>,
    private val executor: Executor,
    private val callback: (T) -> Unit
) : AutoCloseable {
    fun addValue(value: T) {
        executor.execute { callback(value) }
    }

    override fun close() {
        channel.disconnect(this)
    }
}
