package app.bills.di

import app.bills.filter.BillActionsListener
import app.navigation2.PaymentNavigator
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The payment tab's router (bills, their filters, a bill's payment, top-up, invoice checkout), bound
 * here for the app's registry (app/di16/DependencyModule.kt) until that compiles.
 */
val billsNavigationModule: Module = module {
    factory<BillActionsListener> { PaymentNavigator(get(), get()) }
}
