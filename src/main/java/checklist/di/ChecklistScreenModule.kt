package checklist.di

import app.checklist.detail.ChecklistDetailViewModel
import app.checklist.exitconfirm.ExitConfirmationViewModel
import app.imagesource.ImageSourceViewModel
import cf.ChecklistViewModel
import checklist.routing.ExitConfirmationNavigator
import checklist.routing.ChecklistNavigator
import checklist.routing.ChecklistRouter
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import routing.ExitConfirmationRouter

/**
 * The acceptance checklist's screen (cf.ChecklistFragmentBinder) and its router, its exit confirmation, a
 * category's page (app.checklist.detail, by category id) and the image source sheet (by tag), as app.di16's
 * registries would bind them (they can't be built yet). The repositories are in checklistDataModule,
 * the office page's view model in di2's module.
 */
val checklistScreenModule = module {
    single<ChecklistRouter> { ChecklistNavigator(get()) }
    viewModel { ChecklistViewModel(get(), get(), get(), get()) }
    single<ExitConfirmationRouter> { ExitConfirmationNavigator(get()) }
    viewModel { (id: String) -> ExitConfirmationViewModel(id, get(), get(), get()) }
    viewModel { (id: String) -> ChecklistDetailViewModel(id, get(), get(), get(), get()) }
    viewModel { (tag: String) -> ImageSourceViewModel(tag, get()) }
}
