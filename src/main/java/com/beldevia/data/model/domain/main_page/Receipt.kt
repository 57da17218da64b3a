/*
 * Legacy receipt record whose date and sum are held as strings.
 */
package com.beldevia.data.model.domain.main_page

@Deprecated(message = "Заменить на InvoiceListItem")
data class Receipt(
    val id: Int,
    val date: String,
    val warningDateText: String?,
    val sum: String,
)
