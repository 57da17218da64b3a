package com.beldevia.data.model.network.invoice

import com.beldevia.data.model.network.FileResponse
import com.squareup.moshi.JsonClass

/**
 * The id and amount fields are required and non-null; rensator may be null or absent.
 */
@JsonClass(generateAdapter = true)
data class InvoiceResponse(
    val id: Int,
    val amount: Float,
    val rensator: FileResponse?,
)
