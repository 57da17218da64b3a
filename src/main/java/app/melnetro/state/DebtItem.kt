package app.melnetro.state

import androidx.annotation.StringRes

/**
 * One row of a premise's accrual on the pay-debt checkout: its label (string resource id) and sum. The mapper and the
 * screen name it `DebtItem` and `ChargeItem`; no file held either.
 */
data class DebtItem(@StringRes val debtType: Int, val totalSum: Float)

typealias ChargeItem = DebtItem
