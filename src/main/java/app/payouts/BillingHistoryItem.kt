/*
 * Describes one billing history entry: date, icon, names, amount, an optional payout status, a
 * loyalty-payment flag and a relative date string.
 */
package app.payouts

import java.math.BigDecimal
import java.util.Date

data class BillingHistoryItem(
    val date: Date,
    val icon: String,
    val name: String,
    val premiseName: String,
    val amount: BigDecimal,
    val status: PayoutStatus?,
    val isLoyaltyPayment: Boolean,
    val relativeDate: String,
)
