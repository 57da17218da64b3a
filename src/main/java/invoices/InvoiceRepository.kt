package invoices

import app.api.ClientApi
import retrofit2.await
import com.beldevia.data.model.domain.loyalty_program.paying_utility_bills.PayAllPremisesAccrualsRequest
import com.beldevia.data.model.mappers.loyalty_program.toNetwork
import com.beldevia.data.model.domain.bills_v2.OperationType
import com.beldevia.data.model.domain.invoices_v2.InvoiceId
import com.beldevia.data.model.mappers.invoices_v2.toInvoiceDomain
import com.beldevia.data.model.mappers.invoices_v2.toNetwork
import com.beldevia.data.model.network.invoice_v2.PremiseOrInvoiceIdNt

/** Invoices of the user's premises: one invoice's details, by premise and invoice id. */
class InvoiceRepository(private val api: ClientApi) {
    suspend fun fetchInvoiceId(premiseId: String, invoiceId: Int?, operationType: OperationType): InvoiceId =
        api.getAccrualDetail("2.7", PremiseOrInvoiceIdNt(premiseId, invoiceId, operationType.toNetwork())).toInvoiceDomain()

    /** Pays the given premises' accruals with the user's bonus points (the loyalty way of paying a bill). */
    suspend fun payAllAccruals(request: PayAllPremisesAccrualsRequest) {
        api.payAllUserAccruals(request.toNetwork()).await()
    }
}
