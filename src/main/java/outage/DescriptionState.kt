/*
 * Models a description as either still loading or loaded text with a line limit and a collapsed
 * flag.
 */
package outage

sealed interface DescriptionState {
	data object Loading : DescriptionState
	data class Content(
		val title: String,
		val content: String,
		val lineLimit: Int,
		val isCollapsed: Boolean,
	) : DescriptionState
}
