/*
 * Holds one camera entry that Moshi parses from JSON through a generated adapter; every field is
 * non-null, so each key must be present.
 */
package com.beldevia.data.model.domain.main_page

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SectionCamera(
    val id: Int,
    val name: String,
    val link: String,
    val photo: String,
    val group: String
)
