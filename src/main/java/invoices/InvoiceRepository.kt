package invoices

import app.api.ClientApi
import com.beldevia.data.model.domain.bills_v2.OperationType
import com.beldevia.data.model.domain.invoices_v2.InvoiceId
import com.beldevia.data.model.mappers.invoices_v2.toInvoiceDomain
import com.beldevia.data.model.mappers.invoices_v2.toNetwork
import com.beldevia.data.model.network.invoice_v2.PremiseOrInvoiceIdNt

/** Invoices of the user's premises: one invoice's details, by premise and invoice id. */
class InvoiceRepository(private val api: ClientApi) {
    suspend fun fetchInvoiceId(premiseId: String, invoiceId: Int?, operationType: OperationType): InvoiceId =
        api.getAccrualDetail("2.7", PremiseOrInvoiceIdNt(premiseId, invoiceId, operationType.toNetwork())).toInvoiceDomain()
}
