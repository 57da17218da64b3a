/*
 * An immutable screen snapshot that WebViewViewModel replaces through copy whenever something
 * changes.
 */
package webviewscreen

data class WebViewScreenState(
    val isLoading: Boolean,
    val url: String,
    val title: String,
    val webviewBackEnabled: Boolean,
)
