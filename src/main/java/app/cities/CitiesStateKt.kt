/*
 * Extensions that atomically end loading on a city-list state, storing either results or an error.
 */
package app.cities

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

fun <T> MutableStateFlow<CitiesListUiState<T>>.setCities(cities: List<T>) =
    update { it.copy(cities = cities, isLoading = false, error = null) }

/**
 * Cities are left unchanged, so earlier results stay beside the error.
 */
fun <T> MutableStateFlow<CitiesListUiState<T>>.setError(error: Throwable) =
    update { it.copy(isLoading = false, error = error) }
