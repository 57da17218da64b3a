package app.bills.di

import app.bills.PaymentActions
import app.bills.filter.BillActionsListener
import app.navigation2.LoyaltyOnboardingNavigator
import app.navigation2.OperationRouter
import app.navigation2.PaymentFlowNavigator
import app.navigation2.PaymentNavigator
import app.navigation2.PaymentRouter
import app.payment3.LoyaltyOnboardingRouter
import invoices.navigation.AuthStore
import org.koin.core.module.Module
import org.koin.dsl.module
import operation.PaymentOperations

/**
 * The payment tab's router (bills, their filters, a bill's payment, top-up, invoice checkout), the
 * top-up's router to the payment methods and their loyalty offer, a bill payment's router (its form, pay state,
 * methods, the invoice list), the invoice list's router (its filters, an invoice's checkout, its payment), bound here for the app's registry (app/di16/DependencyModule.kt) until that compiles.
 */
val billsNavigationModule: Module = module {
    factory<BillActionsListener> { PaymentNavigator(get(), get()) }
    factory<PaymentActions> { PaymentRouter(get()) }
    factory<LoyaltyOnboardingRouter> { LoyaltyOnboardingNavigator(get()) }
    factory<PaymentOperations> { PaymentFlowNavigator(get(), get()) }
    factory<AuthStore> { OperationRouter(get()) }
}
