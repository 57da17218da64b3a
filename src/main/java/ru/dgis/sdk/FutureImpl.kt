/*
 * Carries a result from a native handle to Kotlin callbacks through a status that moves from
 * RUNNING to READY, ERROR or CANCELED. setValue or setError stores the outcome, disposes the
 * native handle and schedules each registered listener on its own executor, while onComplete on a
 * settled future schedules the callback at once. close cancels and clears the stored outcome.
 * Every state change is synchronized on the instance, and callbacks run while holding that lock.
 */
package ru.dgis.sdk

import java.util.concurrent.Executor

@Suppress("UNCHECKED_CAST")
internal class FutureImpl<T>(private val nativePtr: Long) : Future<T> {
    private var status = Status.RUNNING
    private var _value: T? = null
    private var error: Exception? = null
    private val listeners = ArrayList<FutureListener<T>>(0)

    @Synchronized
    override fun onComplete(executor: Executor, resultCallback: (T) -> Unit,
                            errorCallback: (Exception) -> Unit) {
        // A settled future schedules the callback now; a running one only stores the listener,
        // which setValue or setError fires later.
        when (status) {
            Status.READY -> executor.execute {
                // The task takes the lock again, so a close that lands between scheduling and
                // execution suppresses the callback.
                synchronized(this) {
                    if (status != Status.CANCELED) {
                        resultCallback(_value as T)
                    }
                }
            }
            Status.ERROR -> executor.execute {
                synchronized(this) {
                    if (status != Status.CANCELED) {
                        errorCallback(error!!)
                    }
                }
            }
            Status.RUNNING -> {
                listeners.add(FutureListener(executor, resultCallback, errorCallback))
            }
            Status.CANCELED -> {
            }
        }
    }

    @Synchronized
    private fun setNativeException(message: String) {
        setError(NativeException(message))
    }

    @Synchronized
    override fun close() {
        // Only a running future still owns the native handle; setValue and setError have already
        // disposed it.
        if (status == Status.RUNNING) {
            disposeNative()
        }
        _value = null
        error = null
        status = Status.CANCELED
    }

    @Synchronized
    internal fun setError(error: Exception) {
        // After close, a late error is dropped.
        if (status == Status.CANCELED) {
            return
        }
        disposeNative()
        this.error = error
        status = Status.ERROR
        for (listener in listeners) {
            listener.executor.execute {
                synchronized(this) {
                    if (status != Status.CANCELED) {
                        listener.errorCallback(this.error!!)
                    }
                }
            }
        }
    }

    @Synchronized
    internal fun setValue(value: T) {
        if (status == Status.CANCELED) {
            return
        }
        disposeNative()
        _value = value
        status = Status.READY
        // Each listener gets its own task on its own executor, so delivery order across executors
        // is not fixed.
        for (listener in listeners) {
            listener.executor.execute {
                synchronized(this) {
                    if (status != Status.CANCELED) {
                        listener.resultCallback(_value as T)
                    }
                }
            }
        }
    }

    private fun disposeNative() {
        dispose(nativePtr)
    }

    internal enum class Status {
        RUNNING, READY, ERROR, CANCELED
    }

    companion object {
        @JvmStatic
        external fun dispose(nativePtr: Long)
    }
}
