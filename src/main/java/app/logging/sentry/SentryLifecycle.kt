package app.logging.sentry

/**
 * The crash reporter's life with the app's process: started once at start, its DSN refreshed in
 * the background, stopped when the process ends.
 */
interface SentryLifecycle {
    fun start()
    fun stop()
    fun refreshDsnInBackground()
}
