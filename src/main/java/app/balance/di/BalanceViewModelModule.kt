/*
 * Registers a Koin factory that builds BalanceViewModel, taking two values from the caller and the
 * rest from the container.
 */
package app.balance.di

import app.balance.BalanceViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

val balanceViewModelModule: Module = module {
    // Parameters are matched by position, so callers must pass the nullable premise id first and
    // the Boolean flag second.
    viewModel { (
        premiseId: String?,
        isNeedPremiseName: Boolean,
    ) ->
        BalanceViewModel(
            premiseId = premiseId,
            isNeedPremiseName = isNeedPremiseName,
            navigator = get(),
            statusListener = get(),
            configsProvider = get(),
        )
    }
}
