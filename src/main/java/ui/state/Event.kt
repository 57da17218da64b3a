package ui.state

/**
 * A value sent once to observers through a LiveData or a Flow: getContentIfNotHandled hands the content
 * out the first time only (later calls, e.g. after a view is recreated, get null); content always holds it.
 */
open class Event<out T>(val content: T) {

    private var handled = false

    fun getContentIfNotHandled(): T? {
        if (handled) return null
        handled = true
        return content
    }
}
