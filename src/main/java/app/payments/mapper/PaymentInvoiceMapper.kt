package app.payments.mapper

import app.R
import app.config.Formatters
import app.notification2.UiText
import billing.BillInfo
import billing.BillProduct
import com.beldevia.data.model.domain.payments.PaymentInvoiceDetail
import com.beldevia.data.model.domain.payments.PaymentService
import java.util.Date

/**
 * Мапперы детальной инфы по инвойсу: деталь -> BillInfo, сервис -> BillProduct, длительность -> строка.
 */
object PaymentInvoiceMapper {

    /**
     * Absent optional fields stay null in BillInfo. Services map one-to-one onto products, so an
     * empty list gives no products.
     */
    fun toInvoiceUi(detail: PaymentInvoiceDetail): BillInfo = with(detail) {
        BillInfo(
            id = id,
            name = serviceName,
            date = Formatters.formatDateDottedTime(date),
            sum = Formatters.formatMoney(amount),
            paid = isPaid,
            limit = dueDate?.let { timeUntil(it) },
            duration = workDuration?.let { toDurationText(it) },
            visitDate = visitTime?.let { Formatters.formatDateDottedTime(it) },
            products = services.map { toServiceUi(it) },
        )
    }

    fun toServiceUi(service: PaymentService) = with(service) {
        BillProduct(
            image = image,
            name = name,
            cost = UiText.StringFormatText(
                R.string.usluga_dla_sdavca,
                listOf(
                    Formatters.formatMoneyShort(cost),
                    Formatters.formatNumber(quantity),
                ),
            ),
        )
    }

    /**
     * Formatting needs a Context, so the text is produced only when the UI resolves it.
     */
    private fun toDurationText(duration: Long): UiText = UiText.StringFormatActionText({ context ->
        Formatters.formatDuration(duration.toInt(), context)
    })

    /**
     * Milliseconds from now until date; for example, due 5 s ahead gives 5000. A date that is now
     * or already past gives null.
     */
    private fun timeUntil(date: Date): Long? = (date.time - System.currentTimeMillis()).takeIf { it > 0 }
}
