/*
 * Holds one bill line of a premise as read from JSON. Several properties have names that differ
 * from their keys: period reads period_date, isPayable reads is_payment_available and hint reads
 * payment_hint. Only dueDate and hint may be null. itemType accepts just the strings listed in
 * BillItemTypeNt.
 */
package com.beldevia.feature.screens.bills2.data.network

import com.beldevia.data.model.converters.LongDate
import com.beldevia.data.model.network.ImageNt
import com.beldevia.data.model.network.invoice_v2.OperationTypeNt
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class PremiseBillNt(
    @Json(name = "name") val name: String,
    @Json(name = "company_name") val companyName: String,
    @Json(name = "details") val details: String,
    @Json(name = "due_date") @LongDate val dueDate: Date?,
    @Json(name = "period_date") @LongDate val period: Date,
    @Json(name = "amount") val amount: Double,
    @Json(name = "item_type") val itemType: BillItemTypeNt,
    @Json(name = "item_id") val itemId: Int,
    @Json(name = "is_payment_available") val isPayable: Boolean,
    @Json(name = "payment_hint") val hint: String?,
    @Json(name = "icon") val icon: ImageNt,
    @Json(name = "operation_type") val operationType: OperationTypeNt
)
