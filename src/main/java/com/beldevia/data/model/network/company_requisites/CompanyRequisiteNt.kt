/*
 * Title and value text pair, read from JSON under matching keys.
 */
package com.beldevia.data.model.network.company_requisites

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CompanyRequisiteNt(
    val title: String,
    val value: String
)
