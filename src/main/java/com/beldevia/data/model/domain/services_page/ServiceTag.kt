/*
 * Same shape as the services_common ServiceTag, but coded with this package's TagType.
 */
package com.beldevia.data.model.domain.services_page

data class ServiceTag(
    val label: String,
    val code: TagType
)
