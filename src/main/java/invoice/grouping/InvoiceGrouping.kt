/*
 * Groups invoices by period into summary groups and maps invoice types to drawable ids.
 */
package invoice.grouping

import com.beldevia.data.model.domain.invoices_v2.InvoiceListItem
import com.beldevia.data.model.domain.invoices_v2.InvoiceType
import app.util.formatMonthYear
import drawables.DrawableIds
import app.invoice.InvoicesGroup

/**
 * Groups keep the order in which each period first appears; two invoices in one period with
 * amounts 100 and 50 give one group totalling 150f, dated by the first invoice's due date.
 */
fun List<InvoiceListItem>.groupByPeriod(): List<InvoicesGroup> {
    val map = groupBy { it.period }
    return map.map { (date, invoices) ->
        InvoicesGroup(
            date.formatMonthYear(),
            invoices.firstOrNull()?.dueDate,
            invoices.sumOf { it.amount }.toFloat(),
            invoices
        )
    }
}

fun InvoiceType.toCategoryCode(): Int {
    // Exhaustive over InvoiceType, so a new type needs a drawable here.
    return when (this) {
        InvoiceType.COMMUNAL -> DrawableIds.utility
        InvoiceType.RENOVATION -> DrawableIds.repairs
    }
}
