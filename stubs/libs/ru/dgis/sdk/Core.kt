// Stand-in for the core of the map SDK `ru.dgis.sdk` (a renamed 2GIS Mobile SDK) that no file of the tree
// holds: its channels, executors, the SDK context and its start (`DGis`). The SDK's native part (renderer,
// network, keys) is not here: the context holds the Android context and nothing else.
package ru.dgis.sdk

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

/** A stream of values; a subscriber gets the values sent after it connects, on its executor. */
interface Channel<T> {
    fun connect(executor: Executor, callback: (T) -> Unit): AutoCloseable

    fun connect(callback: (T) -> Unit): AutoCloseable = connect(defaultExecutor, callback)
}

/** The main thread: callbacks run there unless the caller names another executor. */
val defaultExecutor: Executor = Executor { command ->
    if (Looper.myLooper() == Looper.getMainLooper()) command.run() else Handler(Looper.getMainLooper()).post(command)
}

/** Runs the callback on the thread that completes the work. */
object DirectExecutor : Executor {
    override fun execute(command: Runnable) = command.run()
}

/** A channel whose values come from the native side through [addValue]. */
internal open class ChannelImpl<T>(private val nativePtr: Long) : Channel<T> {
    private val connections = ArrayList<Pair<Executor, (T) -> Unit>>(0)

    protected val isConnected: Boolean
        @Synchronized get() = connections.isNotEmpty()

    @Synchronized
    open fun addValue(value: T) {
        for ((executor, callback) in connections.toList()) executor.execute { callback(value) }
    }

    @Synchronized
    override fun connect(executor: Executor, callback: (T) -> Unit): AutoCloseable {
        val connection = executor to callback
        connections.add(connection)
        return AutoCloseable { synchronized(this) { connections.remove(connection) } }
    }
}

internal class FutureListener<T>(
    val executor: Executor,
    val resultCallback: (T) -> Unit,
    val errorCallback: (Exception) -> Unit,
)

/** An error the native side reported. */
class NativeException(message: String) : Exception(message)

/** Frees a native object when its owner is closed; the action runs once. */
internal class Cleaner {
    fun register(owner: Any, action: () -> Unit): Cleanable {
        var done = false
        return Cleanable { if (!done) { done = true; action() } }
    }
}

internal fun interface Cleanable {
    fun clean()
}

/** The SDK's context: here only the application's Android context. */
class Context internal constructor(val applicationContext: android.content.Context)

/** Whether the user agreed to the collection of personal data. */
enum class PersonalDataCollectionConsent { GRANTED, REVOKED }

/** The native memory manager; nothing to manage without the native part. */
class SystemMemoryManager

enum class WeekDay { MONDAY, TUESDAY, WEDNESDAY, THURSDAY, FRIDAY, SATURDAY, SUNDAY }

data class DayTime(val hours: Int, val minutes: Int)

/** The id of an object of the SDK's directory. */
data class DgisObjectId(val objectId: Long, val entranceId: Long)

/** The SDK's start: makes the context the map screens ask for. */
object DGis {
    private var context: Context? = null

    fun initialize(appContext: android.content.Context): Context =
        context ?: Context(appContext.applicationContext).also {
            // What the native part does as it loads: NativeObject's cleaner, which each object of the tree's Kotlin
            // layer reads as it is made (the markers and geometries made in Kotlin, map/Marker.kt, geometry/).
            NativeObject::class.java.getDeclaredMethod("initCleaner").apply { isAccessible = true }.invoke(null)
            context = it
        }

    fun context(): Context = checkNotNull(context) { "DGis is not initialized" }
}
