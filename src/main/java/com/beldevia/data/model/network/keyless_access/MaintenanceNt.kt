/*
 * Holds three required nested objects describing a maintenance arrangement.
 */
package com.beldevia.data.model.network.keyless_access

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MaintenanceNt(
    val companyContact: CompanyContactNt,
    val period: PeriodNt,
    val supportContact: SupportContactNt
)
