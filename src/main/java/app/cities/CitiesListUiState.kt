/*
 * Snapshot of a city list, loading flag and optional error.
 */
package app.cities

data class CitiesListUiState<T>(
    val cities: List<T>,
    val isLoading: Boolean,
    val error: Throwable?
)
