/*
 * Immutable services-section state: optional items, a loading flag, a feature flag, and two tag
 * constants.
 */
package app.services

import items.ServiceItem

data class ServicesSectionState(
    val data: List<ServiceItem>? = null,
    val loading: Boolean = false,
    val servicesAndOffersNewEnabled: Boolean
) {
    companion object {
        const val TAG_CALDANO_CHANGE_FILTER = "tag_caldano_change_filter"
        const val TAG_SERVICES = "CydeRia:ServicesSection"
    }
}
