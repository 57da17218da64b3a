/*
 * Keeps a current value and pushes each change to every subscriber through the subscriber's
 * executor. The accessors, connect and disconnect share the instance lock.
 */
package ru.dgis.sdk

import java.util.concurrent.Executor

internal class MutableStatefulChannelImpl<T> (initialValue: T): MutableStatefulChannel<T> {
    override var value: T = initialValue
        @Synchronized get
        @Synchronized set(value) {
            // Values equal by equals notify nobody, so setting 5 when the value is already 5 does
            // nothing.
            if (field == value) return

            field = value

            for (connection in connections) {
                connection.addValue(value)
            }
        }

    private val connections = ArrayList<MutableStatefulConnection<T>>(0)

    @Synchronized
    override fun connect(executor: Executor, callback: (T) -> Unit): AutoCloseable {
        val connection = MutableStatefulConnection(this, executor, callback)
        connections.add(connection)

        // A new subscriber first receives the current value.
        connection.addValue(value)

        return connection
    }

    @Synchronized
    fun disconnect(connection: MutableStatefulConnection<T>) {
        connections.remove(connection)
    }
}
