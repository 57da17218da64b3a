/*
 * A named service category carrying its list of ServiceNt entries.
 */
package com.beldevia.data.model.network.service

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ServiceCategoryNt(
    val id: String,
    val name: String,
    val services: List<ServiceNt>
)
