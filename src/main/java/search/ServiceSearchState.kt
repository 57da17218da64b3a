/*
 * Immutable snapshot of a service search: query text, loading and not-found flags, and results.
 */
package search

import com.beldevia.data.model.domain.services.Service

data class ServiceSearchState(
    val query: String = "",
    val loading: Boolean = false,
    val notFound: Boolean = false,
    val services: List<Service> = emptyList(),
)
