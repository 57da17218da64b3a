/*
 * The two invoice purposes; InvoiceListItem parcels them by name.
 */
package com.beldevia.data.model.domain.invoices_v2

enum class InvoiceType {
    RENOVATION,
    COMMUNAL
}
