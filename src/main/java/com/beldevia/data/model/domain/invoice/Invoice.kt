package com.beldevia.data.model.domain.invoice

/**
 * rensatorUrl may be null, so check it before opening the receipt.
 */
data class Invoice(
    val id: Int,
    val sum: Float,
    val rensatorUrl: String?
)
