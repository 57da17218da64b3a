/*
 * Forwards Timber log calls to Sentry as events and breadcrumbs. Each overridden level method
 * first runs Timber's own handling, which calls log(). log() only stores the tag in a
 * thread-local, and dispatch() then consumes it on the same thread. dispatch() builds one Sentry
 * Message and passes it to captureEvent() and addBreadcrumb(), each filtered by its own minimum
 * level. Calls that reach only log(), such as v(...), record no event or breadcrumb.
 */
package app.logging.sentry

import io.sentry.Breadcrumb
import io.sentry.IScopes
import io.sentry.SentryEvent
import io.sentry.SentryLevel
import io.sentry.protocol.Message
import java.net.HttpURLConnection
import retrofit2.HttpException
import timber.log.Timber

class SentryTimberTree(
    private val scopes: IScopes,
    private val minEventLevel: SentryLevel,
    private val minBreadcrumbLevel: SentryLevel,
) : Timber.Tree() {

    /**
     * Per-thread, so a tag stored by one thread's log() call is not picked up by another thread's
     * dispatch().
     */
    private val pendingTag = ThreadLocal<String?>()

    override fun log(priority: Int, tag: String?, message: String, throwable: Throwable?) {
        pendingTag.set(tag)
    }

    override fun d(message: String?, vararg args: Any?) {
        // The super call must come before dispatch(), since it is what stores the tag that
        // dispatch() consumes.
        super.d(message, *args)
        dispatch(android.util.Log.DEBUG, null, message, *args)
    }

    override fun i(message: String?, vararg args: Any?) {
        super.i(message, *args)
        dispatch(android.util.Log.INFO, null, message, *args)
    }

    override fun w(message: String?, vararg args: Any?) {
        super.w(message, *args)
        dispatch(android.util.Log.WARN, null, message, *args)
    }

    override fun e(message: String?, vararg args: Any?) {
        super.e(message, *args)
        dispatch(android.util.Log.ERROR, null, message, *args)
    }

    override fun d(t: Throwable?) {
        super.d(t)
        dispatch(android.util.Log.DEBUG, t, null)
    }

    override fun i(t: Throwable?) {
        super.i(t)
        dispatch(android.util.Log.INFO, t, null)
    }

    override fun e(t: Throwable?) {
        super.e(t)
        dispatch(android.util.Log.ERROR, t, null)
    }

    override fun i(t: Throwable?, message: String?, vararg args: Any?) {
        super.i(t, message, *args)
        dispatch(android.util.Log.INFO, t, message, *args)
    }

    override fun e(t: Throwable?, message: String?, vararg args: Any?) {
        super.e(t, message, *args)
        dispatch(android.util.Log.ERROR, t, message, *args)
    }

    private fun isHttpNotAcceptable(t: Throwable?): Boolean {
        // Only a Retrofit HttpException with status 406 matches; other codes and other exception
        // types return false.
        return t is HttpException && t.code() == HttpURLConnection.HTTP_NOT_ACCEPTABLE
    }

    private fun dispatch(
        priority: Int,
        t: Throwable?,
        message: String?,
        vararg args: Any?,
    ) {
        // The tag is consumed before the early returns, so a skipped call does not leave it for
        // the next log on this thread.
        val tag = consumePendingTag()
        if (message.isNullOrEmpty() && t == null) {
            return
        }
        // Calls carrying a 406 HttpException are dropped entirely, with neither event nor
        // breadcrumb.
        if (t?.let(::isHttpNotAcceptable) == true) {
            return
        }
        val level = level(priority)
        val sentryMessage = Message().apply {
            setMessage(message)
            // Example: message "id=%d" with args [5] gives formatted "id=5" and params ["5"]; with
            // no args, formatted stays unset and params is an empty list.
            if (!message.isNullOrEmpty() && args.isNotEmpty()) {
                formatted = message.format(*args)
            }
            params = args.map { it.toString() }
        }
        captureEvent(level, tag, sentryMessage, t)
        addBreadcrumb(level, sentryMessage, t)
    }

    private fun consumePendingTag(): String? {
        val tag = pendingTag.get()
        if (tag != null) pendingTag.remove()
        return tag
    }

    private fun captureEvent(
        level: SentryLevel,
        tag: String?,
        message: Message,
        t: Throwable?,
    ) {
        // Levels are compared by enum ordinal, from DEBUG lowest to FATAL highest. Example: with
        // minEventLevel ERROR, a WARNING call is skipped and a FATAL one is sent.
        if (!level.isLoggable(minEventLevel)) {
            return
        }
        val event = SentryEvent().apply {
            setLevel(level)
            if (t != null) {
                throwable = t
            }
            if (tag != null) {
                setTag("TimberTag", tag)
            }
            setMessage(message)
            logger = "Timber"
        }
        scopes.captureEvent(event)
    }

    private fun addBreadcrumb(level: SentryLevel, message: Message, t: Throwable?) {
        if (!level.isLoggable(minBreadcrumbLevel)) {
            return
        }
        val throwableMessage = t?.message
        // Formatted text is preferred. A throwable-only call becomes an error breadcrumb under
        // "exception". With neither message, nothing is recorded.
        val breadcrumb = if (message.message != null) {
            Breadcrumb().apply {
                setLevel(level)
                category = "Timber"
                // Without arguments, formatted is unset and the raw text is used. An empty message
                // with a throwable still takes this branch, because only a null message falls
                // through.
                setMessage(message.formatted ?: message.message)
            }
        } else if (throwableMessage != null) {
            // Breadcrumb.error gives the breadcrumb ERROR level, whatever level the call had.
            Breadcrumb.error(throwableMessage).apply {
                category = "exception"
            }
        } else {
            return
        }
        scopes.addBreadcrumb(breadcrumb)
    }

    companion object {
        const val MAX_CALL_DEPTH = 8
    }

    private fun level(level: Int): SentryLevel {
        // VERBOSE and any unmapped priority fall back to DEBUG, and ASSERT maps to FATAL.
        return when (level) {
            android.util.Log.ASSERT -> SentryLevel.FATAL
            android.util.Log.VERBOSE -> SentryLevel.DEBUG
            android.util.Log.DEBUG -> SentryLevel.DEBUG
            android.util.Log.INFO -> SentryLevel.INFO
            android.util.Log.WARN -> SentryLevel.WARNING
            android.util.Log.ERROR -> SentryLevel.ERROR
            else -> SentryLevel.DEBUG
        }
    }

    /**
     * @return `true` when this level is the same as or more severe than another level.
     */
    private fun SentryLevel.isLoggable(minLevel: SentryLevel): Boolean =
        ordinal >= minLevel.ordinal
}
