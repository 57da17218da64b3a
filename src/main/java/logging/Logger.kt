package logging

import app.log.LogLevel2
import app.log.Logger2
import timber.log.Timber

private val NO_ARGS = emptyArray<Any?>()

/**
 * The app's log writer: every message goes to the Timber trees planted at start, under [tagName] when one is
 * given. Each level answers to the several names the code calls it by (d/debug/log, w/warn/warning, e/error ...),
 * each taking a message (a String with format args, or any value, a Throwable logged as one), a Throwable, or
 * both.
 */
open class LogWriter(private val tagName: String?) : Logger2(LogLevel2.VERBOSE) {

    override fun write(level: LogLevel2, msg: String) {
        tree().log(level.priority, msg)
    }

    private fun tree(): Timber.Tree = if (tagName == null) Timber.Forest else Timber.tag(tagName)

    private fun write(level: LogLevel2, t: Throwable?, message: Any?, args: Array<out Any?>) {
        if (!isEnabled(level)) return
        when {
            message is Throwable -> tree().log(level.priority, message)
            message == null && t != null -> tree().log(level.priority, t)
            else -> tree().log(level.priority, t, message.toString(), *args)
        }
    }

    fun v(message: Any?, vararg args: Any?) = write(LogLevel2.VERBOSE, null, message, args)
    fun v(t: Throwable?) = write(LogLevel2.VERBOSE, t, null, NO_ARGS)
    fun v(t: Throwable?, message: String?, vararg args: Any?) = write(LogLevel2.VERBOSE, t, message, args)

    fun d(message: Any?, vararg args: Any?) = write(LogLevel2.DEBUG, null, message, args)
    fun d(t: Throwable?) = write(LogLevel2.DEBUG, t, null, NO_ARGS)
    fun d(t: Throwable?, message: String?, vararg args: Any?) = write(LogLevel2.DEBUG, t, message, args)
    fun debug(message: Any?, vararg args: Any?) = write(LogLevel2.DEBUG, null, message, args)
    fun debug(t: Throwable?) = write(LogLevel2.DEBUG, t, null, NO_ARGS)
    fun debug(t: Throwable?, message: String?, vararg args: Any?) = write(LogLevel2.DEBUG, t, message, args)
    fun log(message: Any?, vararg args: Any?) = write(LogLevel2.DEBUG, null, message, args)
    fun log(t: Throwable?) = write(LogLevel2.DEBUG, t, null, NO_ARGS)
    fun log(t: Throwable?, message: String?, vararg args: Any?) = write(LogLevel2.DEBUG, t, message, args)
    fun logDebug(message: Any?, vararg args: Any?) = write(LogLevel2.DEBUG, null, message, args)
    fun logDebug(t: Throwable?) = write(LogLevel2.DEBUG, t, null, NO_ARGS)
    fun logDebug(t: Throwable?, message: String?, vararg args: Any?) = write(LogLevel2.DEBUG, t, message, args)
    fun logMessage(message: Any?, vararg args: Any?) = write(LogLevel2.DEBUG, null, message, args)
    fun logMessage(t: Throwable?) = write(LogLevel2.DEBUG, t, null, NO_ARGS)
    fun logMessage(t: Throwable?, message: String?, vararg args: Any?) = write(LogLevel2.DEBUG, t, message, args)
    fun logFormat(message: Any?, vararg args: Any?) = write(LogLevel2.DEBUG, null, message, args)
    fun logFormat(t: Throwable?) = write(LogLevel2.DEBUG, t, null, NO_ARGS)
    fun logFormat(t: Throwable?, message: String?, vararg args: Any?) = write(LogLevel2.DEBUG, t, message, args)
    fun record(message: Any?, vararg args: Any?) = write(LogLevel2.DEBUG, null, message, args)
    fun record(t: Throwable?) = write(LogLevel2.DEBUG, t, null, NO_ARGS)
    fun record(t: Throwable?, message: String?, vararg args: Any?) = write(LogLevel2.DEBUG, t, message, args)

    fun i(message: Any?, vararg args: Any?) = write(LogLevel2.INFO, null, message, args)
    fun i(t: Throwable?) = write(LogLevel2.INFO, t, null, NO_ARGS)
    fun i(t: Throwable?, message: String?, vararg args: Any?) = write(LogLevel2.INFO, t, message, args)
    fun info(message: Any?, vararg args: Any?) = write(LogLevel2.INFO, null, message, args)
    fun info(t: Throwable?) = write(LogLevel2.INFO, t, null, NO_ARGS)
    fun info(t: Throwable?, message: String?, vararg args: Any?) = write(LogLevel2.INFO, t, message, args)
    fun logInfo(message: Any?, vararg args: Any?) = write(LogLevel2.INFO, null, message, args)
    fun logInfo(t: Throwable?) = write(LogLevel2.INFO, t, null, NO_ARGS)
    fun logInfo(t: Throwable?, message: String?, vararg args: Any?) = write(LogLevel2.INFO, t, message, args)

    fun w(message: Any?, vararg args: Any?) = write(LogLevel2.WARN, null, message, args)
    fun w(t: Throwable?) = write(LogLevel2.WARN, t, null, NO_ARGS)
    fun w(t: Throwable?, message: String?, vararg args: Any?) = write(LogLevel2.WARN, t, message, args)
    fun warn(message: Any?, vararg args: Any?) = write(LogLevel2.WARN, null, message, args)
    fun warn(t: Throwable?) = write(LogLevel2.WARN, t, null, NO_ARGS)
    fun warn(t: Throwable?, message: String?, vararg args: Any?) = write(LogLevel2.WARN, t, message, args)
    fun warning(message: Any?, vararg args: Any?) = write(LogLevel2.WARN, null, message, args)
    fun warning(t: Throwable?) = write(LogLevel2.WARN, t, null, NO_ARGS)
    fun warning(t: Throwable?, message: String?, vararg args: Any?) = write(LogLevel2.WARN, t, message, args)
    fun logWarn(message: Any?, vararg args: Any?) = write(LogLevel2.WARN, null, message, args)
    fun logWarn(t: Throwable?) = write(LogLevel2.WARN, t, null, NO_ARGS)
    fun logWarn(t: Throwable?, message: String?, vararg args: Any?) = write(LogLevel2.WARN, t, message, args)
    fun logWarning(message: Any?, vararg args: Any?) = write(LogLevel2.WARN, null, message, args)
    fun logWarning(t: Throwable?) = write(LogLevel2.WARN, t, null, NO_ARGS)
    fun logWarning(t: Throwable?, message: String?, vararg args: Any?) = write(LogLevel2.WARN, t, message, args)

    fun e(message: Any?, vararg args: Any?) = write(LogLevel2.ERROR, null, message, args)
    fun e(t: Throwable?) = write(LogLevel2.ERROR, t, null, NO_ARGS)
    fun e(t: Throwable?, message: String?, vararg args: Any?) = write(LogLevel2.ERROR, t, message, args)
    fun error(message: Any?, vararg args: Any?) = write(LogLevel2.ERROR, null, message, args)
    fun error(t: Throwable?) = write(LogLevel2.ERROR, t, null, NO_ARGS)
    fun error(t: Throwable?, message: String?, vararg args: Any?) = write(LogLevel2.ERROR, t, message, args)
    fun logError(message: Any?, vararg args: Any?) = write(LogLevel2.ERROR, null, message, args)
    fun logError(t: Throwable?) = write(LogLevel2.ERROR, t, null, NO_ARGS)
    fun logError(t: Throwable?, message: String?, vararg args: Any?) = write(LogLevel2.ERROR, t, message, args)
    fun logException(message: Any?, vararg args: Any?) = write(LogLevel2.ERROR, null, message, args)
    fun logException(t: Throwable?) = write(LogLevel2.ERROR, t, null, NO_ARGS)
    fun logException(t: Throwable?, message: String?, vararg args: Any?) = write(LogLevel2.ERROR, t, message, args)
    fun logThrowable(message: Any?, vararg args: Any?) = write(LogLevel2.ERROR, null, message, args)
    fun logThrowable(t: Throwable?) = write(LogLevel2.ERROR, t, null, NO_ARGS)
    fun logThrowable(t: Throwable?, message: String?, vararg args: Any?) = write(LogLevel2.ERROR, t, message, args)
    fun exception(message: Any?, vararg args: Any?) = write(LogLevel2.ERROR, null, message, args)
    fun exception(t: Throwable?) = write(LogLevel2.ERROR, t, null, NO_ARGS)
    fun exception(t: Throwable?, message: String?, vararg args: Any?) = write(LogLevel2.ERROR, t, message, args)
    fun critical(message: Any?, vararg args: Any?) = write(LogLevel2.ERROR, null, message, args)
    fun critical(t: Throwable?) = write(LogLevel2.ERROR, t, null, NO_ARGS)
    fun critical(t: Throwable?, message: String?, vararg args: Any?) = write(LogLevel2.ERROR, t, message, args)
    fun report(message: Any?, vararg args: Any?) = write(LogLevel2.ERROR, null, message, args)
    fun report(t: Throwable?) = write(LogLevel2.ERROR, t, null, NO_ARGS)
    fun report(t: Throwable?, message: String?, vararg args: Any?) = write(LogLevel2.ERROR, t, message, args)
}

/**
 * The static logging facade: `Logger.d(..)`, `Logger.tag("x").info(..)`, `Logger.instance.error(..)`.
 */
object Logger : LogWriter(null) {
    val instance: Logger get() = this
    val tree: Logger get() = this
    val logger: Logger get() = this
    val root: Logger get() = this

    fun tag(tag: String): LogWriter = LogWriter(tag)
    fun withTag(tag: String): LogWriter = tag(tag)
    fun getLogger(tag: String): LogWriter = tag(tag)
}
