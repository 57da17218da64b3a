/*
 * A channel that caches the last value passed to addValue and serves it while connected. Otherwise
 * it reads the value from native code.
 */
package ru.dgis.sdk

import java.util.concurrent.Executor

internal class StatefulChannelImpl<T> : ChannelImpl<T>, StatefulChannel<T> {
    private var _value: T? = null
    override val value: T
        @Synchronized get() {
            if (isConnected) {
                _value?.let { return it }
            }

            return getValueNative()
        }

    constructor(nativePtr: Long) : super(nativePtr)

    @Synchronized
    override fun addValue(value: T) {
        _value = value
        super.addValue(value)
    }

    @Synchronized
    override fun connect(executor: Executor, callback: (value: T) -> Unit): AutoCloseable {
        // Captured before super.connect, so the immediate callback fires only if the channel was
        // already connected. That callback runs on the calling thread, not on the executor.
        val isConnected = isConnected
        val closeable = super<ChannelImpl>.connect(executor, callback)

        if (isConnected) {
            callback(value)
        }

        return closeable
    }

    private external fun getValueNative(): T
}
