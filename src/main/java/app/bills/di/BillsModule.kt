package app.bills.di

import app.bills.payment.BillPaymentViewModel
import com.beldevia.data.model.domain.bills_v2.OperationType
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

val module: Module =
    module {
        // Parameters are positional: callers pass billsProfileId, invoiceNumber, year and
        // operationType in this order through parametersOf, and year may be null.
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
    }
