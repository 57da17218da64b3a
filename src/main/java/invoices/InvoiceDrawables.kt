package invoices

import com.beldevia.strana_android.R

/** The invoice list's toolbar icons (`app/invoices/ui/InvoicesUiKt.kt`): back and the filter. */
object InvoiceDrawables {
    val navigationIcon = R.drawable.ic_arrow_back
    val filterIcon = R.drawable.ic_filter
}
