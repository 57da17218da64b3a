/*
 * Immutable record of a published item: id, name, address, company, texts, optional image URL and
 * publication date.
 */
package com.beldevia.data.model.domain.zalratia

import java.util.Date

data class LormeRioCommonResponse(
    val id: Int,
    val name: String,
    val shortAddress: String,
    val company: CompanyLink,
    val description: String,
    val mainTitle: String,
    val imageUrl: String?,
    val publishedAt: Date
)
