package com.beldevia.data.model.network.loyalty_program.main

import com.beldevia.data.model.network.common.CompanyTypeNt
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoyaltyPaymentAvailabilityNt(
    @Json(name = "is_active")
    val isActive: Boolean,
    @Json(name = "company_type")
    val companyType: CompanyTypeNt,
    @Json(name = "text")
    val text: String
)
