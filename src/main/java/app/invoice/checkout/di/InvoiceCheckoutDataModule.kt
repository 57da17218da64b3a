package app.invoice.checkout.di

import app.api.ClientApi
import invoices.InvoiceRepository
import org.koin.dsl.module

/**
 * The invoice checkout's repository (`invoices.InvoiceRepository`, which no registry of the tree
 * binds); the checkout's view model is bound by `app/startup/ScreenModule.kt`.
 */
val invoiceCheckoutDataModule = module {
    factory { InvoiceRepository(get<ClientApi>()) }
}
