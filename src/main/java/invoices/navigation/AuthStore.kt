package invoices.navigation

import com.beldevia.data.model.domain.bills_v2.OperationType
import com.beldevia.data.model.domain.invoices_v2.InvoiceFilterData

/** The invoice list's router (app.navigation2.OperationRouter implements it): its filter, an invoice's checkout, its payment. */
interface AuthStore {
    fun openFilter(filterData: InvoiceFilterData, resultTag: String)

    fun openInvoiceByType(tag: String, premiseId: String, premiseName: String, operationType: OperationType, i: Int)

    fun openPayment(amount: Double, operationId: Int?, resultTag: String, premiseId: String, address: String, operationType: OperationType)
}
