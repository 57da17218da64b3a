/*
 * Top-level phone directory: organizations from public_organizations and provider types from
 * communal_provider_types, both required.
 */
package com.beldevia.data.model.network.telephone_directory

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PhoneDirectoryNt(
    @Json(name = "public_organizations")
    val organizations: List<OrganizationNt>,
    @Json(name = "communal_provider_types")
    val providersTypes: List<ProvidersTypeNt>,
)
