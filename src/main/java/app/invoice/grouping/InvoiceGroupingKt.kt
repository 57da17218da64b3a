/*
 * Converts network invoices to their domain form and groups them by period, giving one
 * InvoicesGroup for each distinct period.
 */
package app.invoice.grouping

import app.invoice.InvoicesGroup
import app.util.formatMonthYear
import com.beldevia.data.model.mappers.invoices_v2.toDomain
import com.beldevia.data.model.network.main_page.InvoiceNt

fun List<InvoiceNt>.groupByPeriod() : List<InvoicesGroup> {
    // groupBy keeps periods and items in their first-seen order and never yields an empty group,
    // so dueDate is the first invoice's own due date.
    return this
        .map { it.toDomain() }.groupBy({ it.period }, { it }).map { (period, items) ->
            InvoicesGroup(
                name = period.formatMonthYear(),
                dueDate = items.firstOrNull()?.dueDate,
                totalAmount = items.sumOf {
                    // The total is summed before converting to Float, so the conversion applies
                    // once to the whole group.
                    it.amount
                }.toFloat(),
                invoices = items
            )
        }
}
