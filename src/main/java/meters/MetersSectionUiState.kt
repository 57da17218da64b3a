/*
 * Holds the meters section state, which starts opened and loading, with no data or error.
 */
package meters

data class MetersSectionUiState(
	val data: List<Any>? = null,
	val isSectionOpened: Boolean = true,
	val error: Throwable? = null,
	val isLoading: Boolean = true,
)
