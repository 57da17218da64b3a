package app.invoice.checkout.di

import app.navigation2.DocumentRouter
import org.koin.dsl.module
import torridex.PremiseOperationActions

/**
 * The invoice checkout's router (`torridex.PremiseOperationActions`: the payment, receipt and cancel
 * screens), as `app/di16/DependencyModule.kt` binds it; it stands in for that registry until it compiles.
 */
val invoiceCheckoutRouterModule = module {
    single<PremiseOperationActions> { DocumentRouter(get()) }
}
