/*
 * Declares Koin modules: a view model that receives its object id when resolved, and a repository
 * implementation bound to its interface.
 */
package app.di12

import app.loyalty.UtilityBillRepository
import app.loyalty.UtilityBillRepositoryImpl
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import feature.loyalty.paydebt.PayDebtViewModel

val viewModelModule = module {
    viewModel { (objectId: String) -> PayDebtViewModel(objectId, get(), get(), get(), get()) }
}

val dataModule = module {
    // factory creates a new repository on every injection.
    factory<UtilityBillRepository> { UtilityBillRepositoryImpl(get()) }
}
