package app.intercom.sync

/**
 * The intercom connection kept alive in the background: a sync job, its cancellation and the stop
 * of the connection service.
 */
interface CallSession {
    fun enqueueSync(delayMillis: Long? = null)
    fun cancelSync()
    fun stopSync()
}
