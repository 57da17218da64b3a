/*
 * Fans each sent value out to every connected subscriber, each on its own executor. No value is
 * stored, so a later subscriber misses earlier sends.
 */
package ru.dgis.sdk

import java.util.concurrent.Executor

internal class MutableChannelImpl<T> : MutableChannel<T> {
    private val connections = ArrayList<MutableConnection<T>>(0)

    @Synchronized
    override fun connect(executor: Executor, callback: (T) -> Unit): AutoCloseable {
        val connection = MutableConnection(this, executor, callback)
        connections.add(connection)

        return connection
    }

    /**
     * MutableConnection.close calls this, under the same lock as send.
     */
    @Synchronized
    fun disconnect(connection: MutableConnection<T>) {
        connections.remove(connection)
    }

    @Synchronized
    override fun send(value: T) {
        for (connection in connections) {
            connection.addValue(value)
        }
    }
}
