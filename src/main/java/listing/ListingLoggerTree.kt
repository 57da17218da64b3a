package listing

import timber.log.Timber

/**
 * The Timber tree the app plants at start: writes the messages of [logging.Logger] and Timber to logcat,
 * tagged with the calling class where no tag is given.
 */
class ListingLoggerTree : Timber.DebugTree()
