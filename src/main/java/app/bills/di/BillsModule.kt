/*
 * Registers two view models with Koin. The payment view model is built from four parameters the
 * caller supplies plus six dependencies resolved from the container. The invoice list view model
 * is built from five resolved dependencies.
 */
package app.bills.di

import app.bills.payment.BillPaymentViewModel
import app.ids.drawables.InvoiceListViewModel
import com.beldevia.data.model.domain.bills_v2.OperationType
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

val module: Module =
    module {
        // Koin hands over the caller's parameters by position, so they must be passed in this
        // order: String, String, nullable Int, OperationType. Each is forwarded to the constructor
        // argument written beside it below.
        viewModel { (
            billsProfileId: String,
            invoiceNumber: String,
            year: Int?,
            operationType: OperationType,
        ) ->
            BillPaymentViewModel(
                tag = billsProfileId,
                premiseId = invoiceNumber,
                invoiceNumber = year,
                operationType = operationType,
                navigator = get(),
                repository = get(),
                router = get(),
                resultsBuffer = get(),
                errorHandler = get(),
                paymentRepository = get(),
            )
        }
        // The invoice list's view model, for its registry app/di2/DiModuleKt.kt (out).
        viewModel { InvoiceListViewModel(get(), get(), get(), get(), get()) }
    }
