package invoices

import com.beldevia.strana_android.R

/** The invoice list's title (`app/invoices/ui/InvoicesUiKt.kt`). */
object InvoiceStrings {
    val title = R.string.invoice_list_title
}
