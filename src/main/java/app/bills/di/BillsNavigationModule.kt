package app.bills.di

import app.navigation2.OperationRouter
import app.navigation2.PaymentFlowNavigator
import invoices.navigation.AuthStore
import org.koin.core.module.Module
import org.koin.dsl.module
import operation.PaymentOperations

/**
 * A bill payment's router (its form, pay state, methods, the invoice list) and the invoice list's router (its
 * filters, an invoice's checkout, its payment). app/di16/DependencyModule.kt binds both to the same classes as
 * singles; here they are factories, so each payment and invoice screen gets a router of its own instead of one
 * shared for the app's life, as these screens had while that registry was out. The tab's other routers are the
 * registry's.
 */
val billsNavigationModule: Module = module {
    factory<PaymentOperations> { PaymentFlowNavigator(get(), get()) }
    factory<AuthStore> { OperationRouter(get()) }
}
