/*
 * Network enum for a loyalty service type; Moshi maps JSON "housing_service" to HOUSING_SERVICE.
 */
package com.beldevia.data.model.network.loyalty_program.paying_utility_bills

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class LoyaltyServiceTypeNt {
   @Json(name = "housing_service")
   HOUSING_SERVICE,
   UNKNOWN
}
