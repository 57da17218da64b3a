package app.web2

/**
 * A script run in the page of a web view, with an optional callback for its result.
 */
interface WebAction {
    val script: String
    val resultCallback: ((Any?) -> Unit)?
}
