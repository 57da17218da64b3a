/*
 * Maps a stateful channel through transform. Nothing is cached: value recomputes
 * transform(source.value) on every read, and each delivered update is mapped the same way.
 */
package ru.dgis.sdk

import java.util.concurrent.Executor

internal class MappingStatefulChannel<T, R>(
    val source: StatefulChannel<T>,
    val transform: (T) -> R
) :
    StatefulChannel<R> {
    override val value: R
        get() = transform(source.value)

    override fun connect(executor: Executor, callback: (R) -> Unit): AutoCloseable {
        return source.connect(executor) { callback(transform(it)) }
    }
}
