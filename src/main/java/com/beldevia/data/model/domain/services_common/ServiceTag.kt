/*
 * Pairs a display label with a ServiceTagType code for one service.
 */
package com.beldevia.data.model.domain.services_common

data class ServiceTag(
    val label: String,
    val code: ServiceTagType
)
