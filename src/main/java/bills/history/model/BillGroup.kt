package bills.history.model

import app.payouts.BillingHistoryItem

/** The billing history's items of one day under that day's title (SelneRelViewModel groups them, SelneRelUi lists them). */
data class BillGroup(
    val title: String,
    val items: List<BillingHistoryItem>,
)
