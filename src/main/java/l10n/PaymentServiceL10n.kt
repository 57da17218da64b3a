package l10n

import com.beldevia.strana_android.R

/** The pay-debt screen's empty state texts (`app/payDebt/composition/EmptyPlaceholderKt.kt`); no file held them. */
object PaymentServiceL10n {
    val viewHistory = R.string.paydebt_view_history
    val noDebts = R.string.paydebt_no_debts
    val payDebtsDescription = R.string.paydebt_no_debts_description
}
