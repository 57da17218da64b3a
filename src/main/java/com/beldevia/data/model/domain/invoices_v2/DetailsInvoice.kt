/*
 * Pairs a named invoice detail with its exact BigDecimal value.
 */
package com.beldevia.data.model.domain.invoices_v2

import java.math.BigDecimal

data class DetailsInvoice(
    val name: String,
    val value: BigDecimal
)
