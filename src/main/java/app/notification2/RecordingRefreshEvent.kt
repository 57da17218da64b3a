package app.notification2

/**
 * The signal that a screen's data must be loaded again (after a payment, a recorded key, a changed
 * period ...), sent through result LiveData, StateFlow triggers and channels. Its class name keys the
 * refresh results in ViewModelCache.
 */
object RecordingRefreshEvent
