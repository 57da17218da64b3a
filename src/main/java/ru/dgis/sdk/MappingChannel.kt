/*
 * Turns a Channel<T> into a Channel<R>: every value the source delivers passes through transform
 * before it reaches callback.
 */
package ru.dgis.sdk

import java.util.concurrent.Executor

internal class MappingChannel<T, R>(val source: Channel<T>, val transform: (T) -> R):
    Channel<R> {
    override fun connect(executor: Executor, callback: (R) -> Unit): AutoCloseable {
        return source.connect(executor) { callback(transform(it)) }
    }
}
