/*
 * Identifies a page either by its number or by a latest-id string.
 */
package ui.state

sealed class PageKey {
	data class Numbered(val page: Int) : PageKey()
	data class WithId(val latestId: String) : PageKey()

	companion object
}
