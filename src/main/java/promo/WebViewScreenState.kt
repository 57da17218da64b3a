/*
 * Immutable web view screen state, replaced through copy on each update.
 */
package promo

data class WebViewScreenState(
	val isLoading: Boolean,
	val url: String,
	val webviewBackEnabled: Boolean,
)
