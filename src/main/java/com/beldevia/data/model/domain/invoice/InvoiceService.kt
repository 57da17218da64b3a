/*
 * Pairs a service's id and name with its charged sum.
 */
package com.beldevia.data.model.domain.invoice

data class InvoiceService(
    val id: Int,
    val name: String,
    val sum: Float
)
