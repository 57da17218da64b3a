package app.resources2

/**
 * A fragment that handles the back press itself: true when it did, so the activity skips its own
 * back action.
 */
interface BackPressHandler {
    fun onBackPressed(): Boolean
}
