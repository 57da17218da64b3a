/*
 * Holds a titled list of services; it starts as loading with no services unless other values are
 * given.
 */
package services.state

import com.beldevia.data.model.domain.services.Service

data class ServicesState(
    val loading: Boolean = true,
    val title: String,
    val services: List<Service> = emptyList(),
) {
}
