/*
 * Implements AuthStore as a navigator for payments and invoices: each method builds one screen
 * from its arguments and pushes it with setScreen on the injected RootNavigator, which is the
 * class's only state.
 */
package app.navigation2

import torridex.TorriDexScreenEntry
import com.beldevia.data.model.domain.bills_v2.OperationType
import com.beldevia.data.model.domain.invoices_v2.InvoiceFilterData
import invoices.navigation.AuthStore
import invoices.screens.InvoiceFilterScreen
import navigation4.RootNavigator
import operation.OperationScreen

class OperationRouter(
    private val navigator: RootNavigator,
) : AuthStore {
    override fun openPayment(
        amount: Double,
        operationId: Int?,
        tag: String,
        premiseId: String,
        premiseName: String,
        operationType: OperationType,
    ) {
        // The nullable operationId is passed through as is, and the arguments go in as tag, id,
        // type, premise name and premise id.
        navigator.setScreen(
            operation.OperationScreen(
                tag,
                operationId,
                operationType,
                premiseName,
                premiseId,
            ),
        )
    }

    override fun openInvoiceByType(
        tag: String,
        premiseId: String,
        premiseName: String,
        operationType: OperationType,
        i: Int,
    ) {
        // TorriDexScreenEntry takes the premise id before the premise name, the reverse of this
        // method's parameters.
        navigator.setScreen(TorriDexScreenEntry(tag, operationType, premiseId, premiseName, i))
    }

    override fun openFilter(filterData: InvoiceFilterData, tag: String) {
        navigator.setScreen(InvoiceFilterScreen(tag, filterData))
    }
}
