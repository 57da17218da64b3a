// Stand-in for the platform settings of the map SDK `ru.dgis.sdk.platform` (a renamed 2GIS Mobile SDK) that
// no file of the tree holds: the log levels and options the SDK's logger (`ru/dgis/sdk/Logger.kt`) reads, and
// the types the tree passes to the SDK's native start, which is not here.
package ru.dgis.sdk.platform

enum class LogLevel(val value: Int) {
    VERBOSE(0), INFO(1), WARNING(2), ERROR(3), FATAL(4), OFF(5);

    /** The level's letter in a log line. */
    fun toChar(): Char = name.first()

    /** The matching android.util.Log priority. */
    fun toAndroid(): Int = when (this) {
        VERBOSE -> android.util.Log.VERBOSE
        INFO -> android.util.Log.INFO
        WARNING -> android.util.Log.WARN
        ERROR, OFF -> android.util.Log.ERROR
        FATAL -> android.util.Log.ASSERT
    }
}

data class LogMessage(val level: LogLevel, val text: String, val file: String, val line: Int)

/** Where the app wants the SDK's log lines. */
fun interface LogSink {
    fun write(message: LogMessage)
}

data class LogOptions(
    val systemLevel: LogLevel = LogLevel.WARNING,
    val customLevel: LogLevel = LogLevel.OFF,
    val customSink: LogSink? = null,
)

class HttpOptions

class VendorConfig

/** Where the SDK's key comes from. */
interface KeySource

interface HttpClient

interface AudioDriver
