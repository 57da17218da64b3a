package app.resources2

/**
 * A screen that handles the back press itself; true means it was handled.
 */
interface BackPressHandler {
    fun onBackPressed(): Boolean
}
