package app.bills.mapping2

import app.util.formatDateRu
import bills.history.model.BillStatus
import bills.history.model.BillingHistoryItem
import bills.history.model.SelneRelPage
import com.beldevia.feature.screens.bills_v2.history.data.network.BillStatusNt
import com.beldevia.feature.screens.bills_v2.history.data.network.SelneRelItemNt
import com.beldevia.feature.screens.bills_v2.history.data.network.SelneRelPageNt

// Deleted bills have no domain status.
fun BillStatusNt.mapBillStatus(): BillStatus? {
    return when (this) {
        BillStatusNt.ACCRUED -> BillStatus.ACCRUED
        BillStatusNt.IN_PROCESSING -> BillStatus.IN_PROCESSING
        BillStatusNt.PAID -> BillStatus.PAID
        BillStatusNt.ERROR -> BillStatus.ERROR
        BillStatusNt.DELETED -> null
    }
}


/**
 * A missing icon maps to an empty URL. The raw date is kept next to its formatDateRu text, and a
 * deleted status becomes null.
 */
fun SelneRelItemNt.mapSelneRelItem() =
    BillingHistoryItem(
        date = date,
        premiseIconUrl = icon?.url ?: "",
        premiseName = name,
        identifier = premiseName,
        amount = amount,
        status = status.mapBillStatus(),
        loyaltyPayment = isLoyaltyPayment,
        dateFormatted = date.formatDateRu(),
    )


/**
 * Every network item is kept, deleted ones included. Paging fields pass through unchanged.
 */
fun SelneRelPageNt.mapSelneRelPage(): SelneRelPage {
    return SelneRelPage(
        count = count,
        next = next,
        previous = previous,
        results = results.map { it.mapSelneRelItem() },
    )
}
