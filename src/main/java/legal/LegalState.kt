/*
 * Immutable UI state for a legal web page: loading flag, numeric title and page URL.
 */
package legal

data class LegalState(
    val isLoading: Boolean,
    val title: Int,
    val url: String,
)
