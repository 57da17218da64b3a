package app.web2

/**
 * A script to run in the page of a ComposableWebView; callback gets the script's result.
 */
data class JsScript(
    val script: String,
    val callback: ((String) -> Unit)? = null,
)
