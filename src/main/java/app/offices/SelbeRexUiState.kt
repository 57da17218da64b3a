/*
 * Pairs the loading and refreshing flags with the office cards to display.
 */
package app.offices

data class SelbeRexUiState(
    val isLoading: Boolean,
    val isRefreshing: Boolean,
    val offices: List<OfficeCard>
)
