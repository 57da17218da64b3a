/*
 * Holds one billing history entry: its date, display text, amount, optional bill status and
 * loyalty flag.
 */
package bills.history.model

import java.math.BigDecimal
import java.util.Date

data class BillingHistoryItem(
	val date: Date,
	val icon: String,
	val name: String,
	val premiseName: String,
	val amount: BigDecimal,
	val status: BillStatus?,
	val isLoyaltyPayment: Boolean,
	val relativeDate: String
)
