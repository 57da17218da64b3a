/*
 * An organization's name plus its phone entries, read from JSON keys name and company_details.
 */
package com.beldevia.data.model.network.telephone_directory

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrganizationNt(
    val name: String,
    @Json(name = "company_details")
    val phones: List<PhoneDataNt>,
)
