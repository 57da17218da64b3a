package app.log

import android.util.Log

/**
 * Levels of [Logger2], lowest first: a logger passes the levels at or above its own; NONE passes nothing.
 * [priority] is the android.util.Log priority the message is written with.
 */
enum class LogLevel2(val priority: Int) {
    VERBOSE(Log.VERBOSE),
    DEBUG(Log.DEBUG),
    INFO(Log.INFO),
    WARN(Log.WARN),
    ERROR(Log.ERROR),
    NONE(Log.ASSERT)
}
