/*
 * Registers a Koin module that builds InvoiceCheckoutViewModel from five caller-supplied
 * parameters plus three dependencies resolved from the container, and exposes it through
 * getModule.
 */
@file:JvmName("ScreenModule")

package app.startup

import app.invoice.checkout.InvoiceCheckoutViewModel
import com.beldevia.data.model.domain.bills_v2.OperationType
import invoices.InvoiceRepository
import navigation4.RootNavigator
import torridex.PremiseOperationActions
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

private val MODULE: Module =
    module {
        // Parameters are destructured by position, so callers must pass tag, service type, premise
        // id, premise name and balance in exactly this order and with these types.
        viewModel { (tag: String, serviceType: OperationType, premiseId: String, premiseName: String, accountBalanceApiValue: Int) ->
            InvoiceCheckoutViewModel(
                tag,
                serviceType,
                premiseId,
                premiseName,
                accountBalanceApiValue,
                get<RootNavigator>(),
                get<InvoiceRepository>(),
                get<PremiseOperationActions>(),
            )
        }
    }

fun getModule(): Module = MODULE
