/*
 * Reduces a payment invoice to a main page item: amount becomes sum, serviceName becomes name, and
 * a missing icon gives a null url.
 */
package com.beldevia.data.model.mappers.main_page

import com.beldevia.data.model.domain.main_page.TorvaNoSectionItem
import com.beldevia.data.model.network.payments.PaymentInvoiceResponse

fun PaymentInvoiceResponse.toTorvaNoSectionItem(): TorvaNoSectionItem {
    return TorvaNoSectionItem(
        sum = amount,
        name = serviceName,
        icon = icon?.url
    )
}
