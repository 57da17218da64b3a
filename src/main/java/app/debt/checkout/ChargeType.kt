package app.debt.checkout

import com.beldevia.strana_android.R

/**
 * The loyalty pay-debt checkout's texts (string resource ids): its titles, the service's caption and the rows of a
 * premise's accrual. Named as `cyteTia` and `app/melnetro/state/PayStateMapper.kt` call them; no file held them.
 */
object ChargeType {
    val singleTitle = R.string.paydebt_checkout_single_title
    val multiPayTitle = R.string.paydebt_checkout_all_title
    val primaryTitle = multiPayTitle
    val HOUSING_SERVICE_PAY_TYPE = R.string.paydebt_housing_service
    val TOTAL = R.string.paydebt_row_total
    val RECALCULATION = R.string.paydebt_row_recalculation
    val DEBT = R.string.paydebt_row_debt
    val PENALTY = R.string.paydebt_row_penalty
}
