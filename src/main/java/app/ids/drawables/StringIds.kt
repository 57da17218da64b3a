package app.ids.drawables

import com.beldevia.strana_android.R

/** The invoice list's texts (`app/invoices/ui/InvoicesGroupUi.kt`): a period's pay-by reminder and the pay button. */
object StringIds {
    val payDateReminder = R.string.invoice_pay_date_reminder
    val payButton = R.string.invoice_pay
}
