/*
 * Converts network bill-history models into domain payout models. A page is mapped by copying its
 * paging fields and mapping each item, and each item's network status is turned into a nullable
 * domain status.
 */
package app.bills.mapping2

import app.util.formatDateRu
import app.payouts.BillingHistoryItem
import app.payouts.PayoutStatus
import app.payouts.SelneRelPage
import com.beldevia.feature.screens.bills_v2.history.data.network.BillStatusNt
import com.beldevia.feature.screens.bills_v2.history.data.network.SelneRelItemNt
import com.beldevia.feature.screens.bills_v2.history.data.network.SelneRelPageNt

// Deleted bills have no domain status.
fun BillStatusNt.mapBillStatus(): PayoutStatus? {
    // The `when` is an expression, so it must cover every `BillStatusNt` value; adding a value
    // there fails compilation until it is mapped here.
    return when (this) {
        BillStatusNt.ACCRUED -> PayoutStatus.ACCRUED
        BillStatusNt.IN_PROCESSING -> PayoutStatus.IN_PROCESSING
        BillStatusNt.PAID -> PayoutStatus.PAID
        BillStatusNt.ERROR -> PayoutStatus.ERROR
        BillStatusNt.DELETED -> null
    }
}


/**
 * A missing icon becomes an empty URL string. A DELETED status yields a null `status`.
 * `relativeDate` is derived from the same `date` the item keeps.
 */
fun SelneRelItemNt.mapSelneRelItem() =
    BillingHistoryItem(
        date = date,
        icon = icon?.url ?: "",
        name = name,
        premiseName = premiseName,
        amount = amount,
        status = status.mapBillStatus(),
        isLoyaltyPayment = isLoyaltyPayment,
        relativeDate = date.formatDateRu(),
    )


/**
 * `count`, `next` and `previous` pass through unchanged, and `results` keeps its order and size.
 */
fun SelneRelPageNt.mapSelneRelPage(): SelneRelPage {
    return SelneRelPage(
        count = count,
        next = next,
        previous = previous,
        results = results.map { it.mapSelneRelItem() },
    )
}
