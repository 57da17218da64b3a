/*
 * Loads payment invoices for the current profile, orders them newest first by date, and maps each
 * one to a section item. The resulting list keeps that order.
 */
package app.mainpage2

import app.account.repository.AccountRepository
import app.api.ClientApi
import com.beldevia.data.model.mappers.main_page.toTorvaNoSectionItem
import com.beldevia.data.model.network.payments.PaymentInvoiceResponse

internal class TorvaNoRepositoryImpl(
    private val api: ClientApi,
    private val premiseRepository: AccountRepository
) : TorvaNoRepository {

    override suspend fun getTorvaNo(): List<com.beldevia.data.model.domain.main_page.TorvaNoSectionItem> {
        // sortedWith is stable, so invoices with equal dates keep the order the API returned them
        // in.
        return api.getPaymentInvoices(premiseRepository.fetchProfile().id)
            .sortedWith(DateDescComparator())
            .map { it.toTorvaNoSectionItem() }
    }

    private class DateDescComparator : Comparator<PaymentInvoiceResponse> {
        override fun compare(first: PaymentInvoiceResponse, second: PaymentInvoiceResponse): Int {
            // The arguments are swapped to reverse the natural order. For example, dates 2 and 5
            // give compareValues(5, 2) > 0, so the later invoice sorts first.
            return compareValues(second.date, first.date)
        }
    }
}
