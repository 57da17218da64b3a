/*
 * Screen state for an outage detail view, pairing one outage with loading, refresh and error
 * flags.
 */
package outage

data class ShutdownsDetailState(
	val isLoading: Boolean,
	val isRefreshing: Boolean,
	val error: Throwable?,
	val outage: OutageState,
)
