package checklist.di

import cf.ChecklistViewModel
import checklist.routing.ChecklistNavigator
import checklist.routing.ChecklistRouter
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The acceptance checklist's screen (cf.ChecklistFragmentBinder) and its router, as app.di16's
 * registries would bind them (they can't be built yet). The repositories are in checklistDataModule,
 * the office page's view model in di2's module.
 */
val checklistScreenModule = module {
    single<ChecklistRouter> { ChecklistNavigator(get()) }
    viewModel { ChecklistViewModel(get(), get(), get(), get()) }
}
