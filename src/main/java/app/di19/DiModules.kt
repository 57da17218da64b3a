/*
 * Koin definitions. PayDebtViewModel takes three values supplied by the caller plus four
 * dependencies from the graph. InfoViewModel is built entirely from the graph, and
 * PayAccrualRepository is bound to its implementation.
 */
package app.di19

import app.debt.checkout.PayDebtViewModel
import app.loyalty.PayAccrualRepository
import app.loyalty.PayAccrualRepositoryImpl
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import com.beldevia.data.model.domain.loyalty_program.paying_utility_bills.LoyaltyPremise
import ui.paydebt.info.InfoViewModel

/**
 * Koin-модули:
 * - viewModelModule — ViewModel'и экранов.
 * - dataModule — репозиторий.
 */
val viewModelModule = module {
    // Первые три аргумента передаются как параметры при получении ViewModel
    viewModel { (hideNotice: Boolean, id: String, items: List<LoyaltyPremise?>) ->
        PayDebtViewModel(
            hideNotice,
            id,
            items,
            get(),
            get(),
            get(),
            get()
        )
    }

    viewModel {
        InfoViewModel(
            get(),
            get()
        )
    }
}

val dataModule = module {
    // factory builds a new PayAccrualRepositoryImpl on every injection instead of sharing one
    // instance.
    factory<PayAccrualRepository> {
        PayAccrualRepositoryImpl(
            get()
        )
    }
}
