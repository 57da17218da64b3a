/*
 * Declares a Koin module that provides ListBonusesViewModel, taking the category id as a parameter
 * and resolving every other dependency from Koin.
 */
package app.di25

import app.bonuses.list.ListBonusesViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val viewModelModule = module {
    viewModel { (id: String) ->
        ListBonusesViewModel(
            categoryId = id,
            repository = get(),
            navigator = get(),
            premiseRepository = get(),
            router = get()
        )
    }
}
