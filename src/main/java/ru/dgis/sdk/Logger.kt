package ru.dgis.sdk

import android.util.Log
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import ru.dgis.sdk.platform.LogLevel
import ru.dgis.sdk.platform.LogMessage
import ru.dgis.sdk.platform.LogOptions

object Logger {
    /**
     * init must run before any message is logged, or reading this lateinit property throws.
     */
    private lateinit var options: LogOptions

    /**
     * Timestamps are always rendered in UTC with US formatting, matching the "UTC" suffix written
     * in write.
     */
    private val dateFormatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    private const val TAG = "dgis"

    /**
     * Verbose message
     */
    fun v(message: String) {
        write(LogLevel.VERBOSE, message)
    }

    /**
     * Informational message
     */
    fun i(message: String) {
        write(LogLevel.INFO, message)
    }

    /**
     * Warning message
     */
    fun w(message: String) {
        write(LogLevel.WARNING, message)
    }

    /**
     * Error message
     */
    fun e(message: String) {
        write(LogLevel.ERROR, message)
    }

    /**
     * Warning of an exception
     */
    fun w(message: String, e: Throwable) {
        // The exception is appended through its toString, so no stack trace is logged.
        write(LogLevel.WARNING, "$message: $e")
    }

    /**
     * Error of an exception
     */
    fun e(message: String, e: Throwable) {
        write(LogLevel.ERROR, "$message: $e")
    }

    private fun write(level: LogLevel, message: String) {
        // A message passes a threshold when its level value is at least that threshold's value.
        // The system log and the custom sink are filtered independently.
        val externalWrite = level.value >= options.customLevel.value
        val systemWrite = level.value >= options.systemLevel.value
        // The timestamp and text are built only when at least one destination accepts the level.
        if (externalWrite || systemWrite) {
            val time = synchronized(dateFormatter) { dateFormatter.format(Calendar.getInstance().time) }
            val text = "${level.toChar()} $time UTC: $message"

            if (systemWrite) {
                Log.println(level.toAndroid(), TAG, text)
            }

            if (externalWrite) {
                val customSink = options.customSink
                customSink?.write(LogMessage(level, text, "Unknown", 0))
            }
        }
    }

    /**
     * Initialize using [LogOptions]
     */
    fun init(options: LogOptions) {
        // Without a custom sink, customLevel is replaced by OFF. Otherwise the options are stored
        // as given.
        if (options.customSink == null) {
            Logger.options = options.copy(customLevel = LogLevel.OFF)
        } else {
            Logger.options = options
        }
    }
}
