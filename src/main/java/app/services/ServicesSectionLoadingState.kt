/*
 * Holds a services section's items; these default to empty and loading to true.
 */
package app.services

data class ServicesSectionLoadingState(
    val data: List<Any> = emptyList(),
    val loading: Boolean = true,
    val isServicesAndOffersNewEnabled: Boolean,
)
