package com.beldevia.data.model.network.notifications

import com.squareup.moshi.JsonClass

/**
 * Catalog deep-link data of a push or feed notification; any part may be absent.
 */
@JsonClass(generateAdapter = true)
data class CatalogPayload(
    val city: String?,
    val type: String?,
    val id: String?,
    val pk: String?,
    val article: String?,
    val project: String?,
    val building: String?,
)
