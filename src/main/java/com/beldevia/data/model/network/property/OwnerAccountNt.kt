/*
 * Holds one owner account as read from and written to JSON, with snake_case wire keys mapped by
 * @Json; nullable properties may be absent or null, every other property must be present.
 */
package com.beldevia.data.model.network.property

import com.beldevia.data.model.network.user.UserRoleResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OwnerAccountNt(
    val id: String,
    val number: String,
    @Json(name = "is_active")
    val isActive: Boolean,
    val balance: Float,
    @Json(name = "date_last_payment")
    val lastPaymentDate: Long?,
    @Json(name = "debt_periods_count")
    val debtPeriodsCount: Int,
    val premise: String,
    val company: CompanyNt,
    @Json(name = "alt_company")
    val altCompany: CompanyNt?,
    val role: UserRoleResponse?,
    val status: AccountStateNt?
)
