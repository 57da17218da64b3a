package app.bills.payway

// The argument keys of BillsPayWayFragment; no file held them.
const val ARG_SHOW_BONUS = "show_bonus"
const val ARG_CHOSEN_TYPE = "chosen_type"
const val ARG_PAY_AMOUNT = "pay_amount"
const val ARG_PAY_TYPE = "pay_type"
const val ARG_PAY_TAG = "pay_tag"
