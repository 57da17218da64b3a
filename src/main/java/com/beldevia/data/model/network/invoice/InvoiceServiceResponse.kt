/*
 * One entry of InvoiceDetailResponse.elements, with a non-null id, name and amount.
 */
package com.beldevia.data.model.network.invoice

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InvoiceServiceResponse(
    val id: Int,
    val name: String,
    val amount: Float,
)
