/*
 * Combines two stateful channels into one whose value is transform applied to both sources'
 * current values.
 */
package ru.dgis.sdk

import java.util.concurrent.Executor

internal class MappingStatefulChannel2<T1, T2, R>(
    val source1: StatefulChannel<T1>,
    val source2: StatefulChannel<T2>,
    val transform: (T1, T2) -> R
) : StatefulChannel<R> {
    override fun connect(executor: Executor, callback: (R) -> Unit): AutoCloseable {
        // An update from either source is paired with the other source's value as read at that
        // moment. If both sources send their current value on connect, the callback fires twice.
        val closeable1 = source1.connect(executor) { callback(transform(it, source2.value)) }
        val closeable2 = source2.connect(executor) { callback(transform(source1.value, it)) }

        // Closing the returned handle disconnects both sources.
        return AutoCloseable {
            closeable1.close()
            closeable2.close()
        }
    }

    override val value: R
        get() = transform(source1.value, source2.value)
}
