package app.acceptance2.di

import acceptance.AcceptanceDetailsViewModel
import acceptance.checklist.AcceptanceChecklistViewModel
import app.acceptance2.AcceptanceChecklistRepository
import app.acceptance2.AcceptanceChecklistRepositoryImpl
import app.acceptance2.AcceptanceDetailsRepository
import app.acceptance2.AcceptanceDetailsRepositoryImpl
import app.acceptance2.AcceptanceRepository
import app.acceptance2.AcceptanceRepositoryImpl
import app.acceptance2.AcceptanceTypeRepository
import app.acceptance2.AcceptanceTypeRepositoryImpl
import app.welbetia.AcceptanceViewModel
import feature.acceptanceservice.AcceptanceServiceViewModel
import navigation4.RootNavigator
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The premise acceptance screens (types, details, checklist, result) and their repositories. The
 * repositories are those of app.di18's module, the view models those of app.di16's, which can't
 * be built yet. The details, checklist and result view models take the checklist id as their one
 * parameter.
 */
val acceptanceModule = module {
    single<AcceptanceTypeRepository> { AcceptanceTypeRepositoryImpl(get()) }
    single<AcceptanceDetailsRepository> { AcceptanceDetailsRepositoryImpl(get()) }
    single<AcceptanceChecklistRepository> { AcceptanceChecklistRepositoryImpl(get(), get(), get()) }
    single<AcceptanceRepository> { AcceptanceRepositoryImpl(get(), get(), get()) }
    viewModel { AcceptanceServiceViewModel(get(), get(), get()) }
    viewModel { params -> AcceptanceDetailsViewModel(params.get(), get(), get(), get()) }
    viewModel { params -> AcceptanceChecklistViewModel(params.get(), get(), get(), get()) }
    viewModel { params -> AcceptanceViewModel(params.get(), get(), get(), get<RootNavigator>(), get()) }
}
